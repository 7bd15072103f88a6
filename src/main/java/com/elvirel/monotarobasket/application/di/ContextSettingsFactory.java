/*
 * Adapts AppModule.provideGoogleServiceChecker to Dagger's Factory: get() fetches a Context from
 * its provider and passes it with the stored module to the static proxy, which returns the
 * PlayServiceSource after a non-null check.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;
import app.playservices.barcode.PlayServiceSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextSettingsFactory implements Factory<PlayServiceSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextSettingsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayServiceSource get() {
    // The Context is fetched anew on every get(), and nothing is cached.
    return proxyProvideSettingsController(module, contextProvider.get());
  }

  public static ContextSettingsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ContextSettingsFactory(module, contextProvider);
  }

  public static PlayServiceSource proxyProvideSettingsController(
      AppModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleServiceChecker(context));
  }
}

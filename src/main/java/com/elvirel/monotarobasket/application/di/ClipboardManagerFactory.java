/*
 * Supplies Android's ClipboardManager for injection by handing a Context to
 * AppModule.provideClipboardManager. Its type matches the Provider<ClipboardManager> that
 * ConnectionSettingsFactory takes.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipboardManagerFactory implements Factory<ClipboardManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ClipboardManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    // The Context is resolved on each call.
    return provide(module, contextProvider.get());
  }

  public static ClipboardManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ClipboardManagerFactory(module, contextProvider);
  }

  public static ClipboardManager provide(AppModule instance, Context context) {
    ClipboardManager manager = instance.provideClipboardManager(context);
    // A null manager from the module throws NullPointerException rather than reaching callers.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}

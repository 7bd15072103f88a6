/*
 * Provides the Context for injection by resolving the App from its provider on each get().
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import com.elvirel.monotarobasket.application.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public ContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provide(module, appProvider.get());
  }

  public static ContextFactory create(AppModule module, Provider<App> appProvider) {
    return new ContextFactory(module, appProvider);
  }

  // The application itself serves as the context.
  public static Context provide(AppModule instance, App app) {
    // provideApplicationContext is still called, but its result is discarded; the value returned
    // and null-checked is the App argument itself.
    instance.provideApplicationContext(app);
    dagger.internal.Preconditions.checkNotNullFromProvides(app);
    return app;
  }
}

/*
 * Supplies a WebCookieStore made by AppModule.provideAppCookieManager from a Context. get resolves
 * the Context provider at call time and shares the static provide with direct callers, which turns
 * a null store into a NullPointerException.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.cookie.WebCookieStore;

public final class ContextStoreFactory implements dagger.internal.Factory<WebCookieStore> {
  private final AppModule component;

  private final javax.inject.Provider<Context> provider;

  public ContextStoreFactory(AppModule component, javax.inject.Provider<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public WebCookieStore get() {
    // No store is kept, so each call yields whatever the module returns.
    return provide(component, provider.get());
  }

  public static ContextStoreFactory create(AppModule component,
      javax.inject.Provider<Context> provider) {
    return new ContextStoreFactory(component, provider);
  }

  public static WebCookieStore provide(AppModule component, Context context) {
    WebCookieStore store = component.provideAppCookieManager(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}

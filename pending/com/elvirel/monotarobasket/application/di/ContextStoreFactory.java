package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.cookie.WebCookieStore;

/**
 * Supplies WebCookieStore from AppModule.provideAppCookieManager, needing only a Context.
 */
public final class ContextStoreFactory implements c.b.c_2<WebCookieStore> {
  private final AppModule component;

  private final e.a.a_2<Context> provider;

  public ContextStoreFactory(AppModule component, e.a.a_2<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public WebCookieStore get() {
    return provide(component, provider.get());
  }

  public static ContextStoreFactory create(AppModule component,
      e.a.a_2<Context> provider) {
    return new ContextStoreFactory(component, provider);
  }

  public static WebCookieStore provide(AppModule component, Context context) {
    WebCookieStore store = component.provideAppCookieManager(context);
    c.b.e_2.e(store);
    return store;
  }
}

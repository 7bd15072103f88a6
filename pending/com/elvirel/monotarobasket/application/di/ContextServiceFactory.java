package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;
import app.data.source.CouponSource;

/**
 * Supplies CouponSource by delegating to AppModule.provideProductRepository. It holds providers
 * rather than values, so nothing is resolved until get().
 */
public final class ContextServiceFactory implements c.b.c_2<CouponSource> {
  private final AppModule component;

  private final e.a.a_2<Context> contextProvider;

  private final e.a.a_2<ElvirelApi> apiProvider;

  private final e.a.a_2<JsonDownloadClient> serviceProvider;

  public ContextServiceFactory(AppModule component, e.a.a_2<Context> contextProvider, e.a.a_2<ElvirelApi> apiProvider, e.a.a_2<JsonDownloadClient> serviceProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CouponSource get() {
    return provide(component, contextProvider.get(), apiProvider.get(), serviceProvider.get());
  }

  public static ContextServiceFactory create(AppModule component, e.a.a_2<Context> contextProvider, e.a.a_2<ElvirelApi> apiProvider, e.a.a_2<JsonDownloadClient> serviceProvider) {
    return new ContextServiceFactory(component, contextProvider, apiProvider, serviceProvider);
  }

  /**
   * Static, so the value can be built from already-resolved arguments without a factory instance.
   */
  public static CouponSource provide(AppModule component, Context context, ElvirelApi shopApi, JsonDownloadClient basketService) {
    CouponSource source = component.provideProductRepository(context, shopApi, basketService);
    c.b.e_2.e(source);
    return source;
  }
}

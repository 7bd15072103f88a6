package com.elvirel.monotarobasket.application.di;

import app.data.api.client.BasketService;

public final class CouponClientFactory implements c.b.c_2<BasketService> {
  private final NetworkModule module;

  private final e.a.a_2<j.n> apiProvider;

  public CouponClientFactory(NetworkModule module, e.a.a_2<j.n> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BasketService get() {
    // The j.n provider is read and createJsonDownloadClient is called again on every get().
    return provideCouponClient(module, apiProvider.get());
  }

  public static CouponClientFactory create(NetworkModule module, e.a.a_2<j.n> apiProvider) {
    return new CouponClientFactory(module, apiProvider);
  }

  /**
   * Yields a BasketService built by the module from the given j.n.
   */
  public static BasketService provideCouponClient(NetworkModule instance, j.n api) {
    BasketService service = instance.createJsonDownloadClient(api);
    c.b.e_2.e(service);
    return service;
  }
}

package com.elvirel.monotarobasket.application.di;

import app.data.api.client.JsonDownloadClient;

public final class CouponClientFactory implements c.b.c_2<JsonDownloadClient> {
  private final NetworkModule module;

  private final e.a.a_2<j.n> apiProvider;

  public CouponClientFactory(NetworkModule module, e.a.a_2<j.n> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public JsonDownloadClient get() {
    // The j.n provider is read and createJsonDownloadClient is called again on every get().
    return provideCouponClient(module, apiProvider.get());
  }

  public static CouponClientFactory create(NetworkModule module, e.a.a_2<j.n> apiProvider) {
    return new CouponClientFactory(module, apiProvider);
  }

  /**
   * Yields a JsonDownloadClient built by the module from the given j.n.
   */
  public static JsonDownloadClient provideCouponClient(NetworkModule instance, j.n api) {
    JsonDownloadClient service = instance.createJsonDownloadClient(api);
    c.b.e_2.e(service);
    return service;
  }
}

package com.elvirel.monotarobasket.application.di;

import app.data.api.client.JsonDownloadClient;

public final class CouponClientFactory implements dagger.internal.Factory<JsonDownloadClient> {
  private final NetworkModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> apiProvider;

  public CouponClientFactory(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public JsonDownloadClient get() {
    // The retrofit2.Retrofit provider is read and createJsonDownloadClient is called again on every get().
    return provideCouponClient(module, apiProvider.get());
  }

  public static CouponClientFactory create(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> apiProvider) {
    return new CouponClientFactory(module, apiProvider);
  }

  /**
   * Yields a JsonDownloadClient built by the module from the given retrofit2.Retrofit.
   */
  public static JsonDownloadClient provideCouponClient(NetworkModule instance, retrofit2.Retrofit api) {
    JsonDownloadClient service = instance.createJsonDownloadClient(api);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}

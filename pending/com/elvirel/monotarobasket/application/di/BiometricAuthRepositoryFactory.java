package com.elvirel.monotarobasket.application.di;

import android.content.Context;
import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;
import app.data.source.DeliveryCompanySource;

/**
 * Builds a DeliveryCompanySource through AppModule.provideUserStatusRepository. This factory uses
 * AppModule, not AppModule2.
 */
public final class BiometricAuthRepositoryFactory implements c.b.c_2<DeliveryCompanySource> {
  private final AppModule module;

  private final e.a.a_2<Context> contextProvider;

  private final e.a.a_2<ElvirelApi> tokenStorageProvider;

  private final e.a.a_2<JsonDownloadClient> apiClientProvider;

  public BiometricAuthRepositoryFactory(AppModule module,
      e.a.a_2<Context> contextProvider, e.a.a_2<ElvirelApi> tokenStorageProvider,
      e.a.a_2<JsonDownloadClient> apiClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * The three providers are read left to right on every call: Context first, then ElvirelApi,
   * then JsonDownloadClient.
   */
  @Override
  public DeliveryCompanySource get() {
    return provideRepository(module, contextProvider.get(), tokenStorageProvider.get(), apiClientProvider.get());
  }

  public static BiometricAuthRepositoryFactory create(AppModule module,
      e.a.a_2<Context> contextProvider, e.a.a_2<ElvirelApi> tokenStorageProvider,
      e.a.a_2<JsonDownloadClient> apiClientProvider) {
    return new BiometricAuthRepositoryFactory(module, contextProvider, tokenStorageProvider, apiClientProvider);
  }

  /**
   * Argument order must match provideUserStatusRepository: context, token storage, API client.
   * Static so callers can pass the three values directly.
   */
  public static DeliveryCompanySource provideRepository(AppModule instance, Context context,
      ElvirelApi tokenStorage, JsonDownloadClient apiClient) {
    return c.b.e_2.e(instance.provideUserStatusRepository(context, tokenStorage, apiClient));
  }
}

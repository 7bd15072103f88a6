/*
 * Builds a DeliveryCompanySource on demand. It pulls a Context, an ElvirelApi and a
 * JsonDownloadClient from three providers and hands them to AppModule.provideUserStatusRepository.
 * Callers either construct the factory or use create, then call get. The static provideRepository
 * does the same work when the arguments are already in hand. Nothing is cached here, so each get
 * call reaches the module method again.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;
import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;
import app.data.source.DeliveryCompanySource;

public final class BiometricAuthRepositoryFactory implements dagger.internal.Factory<DeliveryCompanySource> {
  /**
   * Module whose provideUserStatusRepository does the actual construction; the same instance
   * serves every get call.
   */
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ElvirelApi> tokenStorageProvider;

  private final javax.inject.Provider<JsonDownloadClient> apiClientProvider;

  public BiometricAuthRepositoryFactory(AppModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ElvirelApi> tokenStorageProvider,
      javax.inject.Provider<JsonDownloadClient> apiClientProvider) {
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
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ElvirelApi> tokenStorageProvider,
      javax.inject.Provider<JsonDownloadClient> apiClientProvider) {
    return new BiometricAuthRepositoryFactory(module, contextProvider, tokenStorageProvider, apiClientProvider);
  }

  public static DeliveryCompanySource provideRepository(AppModule instance, Context context,
      ElvirelApi tokenStorage, JsonDownloadClient apiClient) {
    // A null from the module method is rejected here with an exception, so get never hands back
    // null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserStatusRepository(context, tokenStorage, apiClient));
  }
}

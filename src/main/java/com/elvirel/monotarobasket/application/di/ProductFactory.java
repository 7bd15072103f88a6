/*
 * Supplies an AnalyticsRepository by giving the ApiClient from gatewayProvider to
 * AppModule.provideAnalyticsRepository. ContextServiceFactory2 produces an ApiClient of that type,
 * and OrderFactory takes the resulting AnalyticsRepository as one of its inputs.
 */
package com.elvirel.monotarobasket.application.di;

import app.api.ApiClient;
import app.data.source.AnalyticsRepository;

public final class ProductFactory implements dagger.internal.Factory<AnalyticsRepository> {
  private final AppModule module;

  private final javax.inject.Provider<ApiClient> gatewayProvider;

  public ProductFactory(AppModule module, javax.inject.Provider<ApiClient> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // The ApiClient is fetched and the module is asked again on each call.
    return provideProduct(module, gatewayProvider.get());
  }

  public static ProductFactory create(AppModule module, javax.inject.Provider<ApiClient> gatewayProvider) {
    return new ProductFactory(module, gatewayProvider);
  }

  public static AnalyticsRepository provideProduct(AppModule instance, ApiClient gateway) {
    AnalyticsRepository repository = instance.provideAnalyticsRepository(gateway);
    // A null from the module becomes a NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

/*
 * Supplies a WebStoreFlagStore built by AppModule2.provideDataStoreRepositoryController from a
 * DataStoreRepository read from requestProvider. get() fetches that repository on each call and
 * delegates to the static provideDelivery, which a caller holding both inputs can use without a
 * factory instance.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.DataStoreRepository;
import app.analytics.notifications.WebStoreFlagStore;

public final class DeliveryFactory implements dagger.internal.Factory<WebStoreFlagStore> {
  private final AppModule2 module;

  private final javax.inject.Provider<DataStoreRepository> requestProvider;

  public DeliveryFactory(AppModule2 module, javax.inject.Provider<DataStoreRepository> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public WebStoreFlagStore get() {
    return provideDelivery(module, requestProvider.get());
  }

  public static DeliveryFactory create(AppModule2 module,
      javax.inject.Provider<DataStoreRepository> requestProvider) {
    return new DeliveryFactory(module, requestProvider);
  }

  public static WebStoreFlagStore provideDelivery(AppModule2 instance,
      DataStoreRepository request) {
    WebStoreFlagStore flagStore = instance.provideDataStoreRepositoryController(request);
    // Throws NullPointerException rather than returning a null flag store.
    dagger.internal.Preconditions.checkNotNullFromProvides(flagStore);
    return flagStore;
  }
}

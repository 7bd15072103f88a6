package com.elvirel.monotarobasket.application.di;

import app.data.source.DataStoreRepository;
import app.analytics.notifications.WebStoreFlagStore;

public final class DeliveryFactory implements c.b.c_2<WebStoreFlagStore> {
  private final AppModule2 module;

  private final e.a.a_2<DataStoreRepository> requestProvider;

  public DeliveryFactory(AppModule2 module, e.a.a_2<DataStoreRepository> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public WebStoreFlagStore get() {
    // Each call reads the DataStoreRepository provider and calls the module again; this factory
    // holds no result.
    return provideDelivery(module, requestProvider.get());
  }

  public static DeliveryFactory create(AppModule2 module,
      e.a.a_2<DataStoreRepository> requestProvider) {
    return new DeliveryFactory(module, requestProvider);
  }

  /**
   * The DataStoreRepository goes unchanged to provideDataStoreRepositoryController, which returns
   * a WebStoreFlagStore.
   */
  public static WebStoreFlagStore provideDelivery(AppModule2 instance,
      DataStoreRepository request) {
    WebStoreFlagStore flagStore = instance.provideDataStoreRepositoryController(request);
    c.b.e_2.e(flagStore);
    return flagStore;
  }
}

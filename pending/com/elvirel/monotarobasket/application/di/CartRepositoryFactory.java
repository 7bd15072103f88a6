package com.elvirel.monotarobasket.application.di;

import core.shared.app.data.remote.api.StoreApi;

public final class CartRepositoryFactory implements c.b.c_2<StoreApi> {
  private final NetworkModule module;

  private final e.a.a_2<j.n> jsonProvider;

  public CartRepositoryFactory(NetworkModule module, e.a.a_2<j.n> jsonProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public StoreApi get() {
    // Reads the json provider and calls createStoreApi again on every get(); nothing is cached in
    // this factory.
    return provideCartRepository(module, jsonProvider.get());
  }

  public static CartRepositoryFactory create(NetworkModule module,
      e.a.a_2<j.n> jsonProvider) {
    return new CartRepositoryFactory(module, jsonProvider);
  }

  /**
   * Yields a StoreApi, not a repository, built by the module from the given j.n.
   */
  public static StoreApi provideCartRepository(NetworkModule instance, j.n json) {
    StoreApi storeApi = instance.createStoreApi(json);
    c.b.e_2.e(storeApi);
    return storeApi;
  }
}

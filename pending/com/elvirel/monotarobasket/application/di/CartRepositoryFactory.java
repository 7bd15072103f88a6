package com.elvirel.monotarobasket.application.di;

import app.data.api.client.ElvirelApi;

public final class CartRepositoryFactory implements c.b.c_2<ElvirelApi> {
  private final NetworkModule module;

  private final e.a.a_2<j.n> jsonProvider;

  public CartRepositoryFactory(NetworkModule module, e.a.a_2<j.n> jsonProvider) {
    this.module = module;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public ElvirelApi get() {
    // Reads the json provider and calls createElvirelApi again on every get(); nothing is cached in
    // this factory.
    return provideCartRepository(module, jsonProvider.get());
  }

  public static CartRepositoryFactory create(NetworkModule module,
      e.a.a_2<j.n> jsonProvider) {
    return new CartRepositoryFactory(module, jsonProvider);
  }

  /**
   * Yields a ElvirelApi, not a repository, built by the module from the given j.n.
   */
  public static ElvirelApi provideCartRepository(NetworkModule instance, j.n json) {
    ElvirelApi storeApi = instance.createElvirelApi(json);
    c.b.e_2.e(storeApi);
    return storeApi;
  }
}

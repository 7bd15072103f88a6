package com.elvirel.monotarobasket.application.di;

import app.data.api.client.ElvirelApi;

public final class CartRepositoryFactory implements dagger.internal.Factory<ElvirelApi> {
  private final NetworkModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> jsonProvider;

  public CartRepositoryFactory(NetworkModule module, javax.inject.Provider<retrofit2.Retrofit> jsonProvider) {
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
      javax.inject.Provider<retrofit2.Retrofit> jsonProvider) {
    return new CartRepositoryFactory(module, jsonProvider);
  }

  /**
   * Yields a ElvirelApi, not a repository, built by the module from the given retrofit2.Retrofit.
   */
  public static ElvirelApi provideCartRepository(NetworkModule instance, retrofit2.Retrofit json) {
    ElvirelApi storeApi = instance.createElvirelApi(json);
    dagger.internal.Preconditions.checkNotNullFromProvides(storeApi);
    return storeApi;
  }
}

/*
 * Supplies a retrofit2.Retrofit by giving an OkHttpClient.Builder and a Moshi, each read from its
 * own provider, to NetworkModule.buildRetrofitWithMoshi. get() reads both inputs on every call and
 * delegates to the static provideApiClient, which can also be called directly with ready-made
 * inputs.
 */
package com.elvirel.monotarobasket.application.di;

import com.squareup.moshi.Moshi;

public final class ApiClientFactory2 implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final javax.inject.Provider<okhttp3.OkHttpClient.Builder> apiProvider;

  private final javax.inject.Provider<Moshi> moshiProvider;

  public ApiClientFactory2(NetworkModule module, javax.inject.Provider<okhttp3.OkHttpClient.Builder> apiProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // Java evaluates arguments left to right, so the builder provider is read before the Moshi
    // provider. This factory keeps no Retrofit, so each call asks the module again.
    return provideApiClient(module, apiProvider.get(), moshiProvider.get());
  }

  public static ApiClientFactory2 create(NetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient.Builder> apiProvider, javax.inject.Provider<Moshi> moshiProvider) {
    return new ApiClientFactory2(module, apiProvider, moshiProvider);
  }

  public static retrofit2.Retrofit provideApiClient(NetworkModule instance, okhttp3.OkHttpClient.Builder api,
      Moshi moshi) {
    retrofit2.Retrofit client = instance.buildRetrofitWithMoshi(api, moshi);
    // A null from the module throws NullPointerException here, so callers never get a null
    // Retrofit.
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}

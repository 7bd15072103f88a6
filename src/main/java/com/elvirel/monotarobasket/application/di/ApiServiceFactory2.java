/*
 * Supplies a retrofit2.Retrofit built by NetworkModule.buildRetrofit from a provided
 * OkHttpClient.Builder and Moshi. get() reads both providers and delegates to the static
 * provideApiService. It takes the same inputs and yields the same type as ApiClientFactory2, so
 * the two differ only in which module method they call.
 */
package com.elvirel.monotarobasket.application.di;

import com.squareup.moshi.Moshi;

public final class ApiServiceFactory2 implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final NetworkModule module;

  private final javax.inject.Provider<okhttp3.OkHttpClient.Builder> retrofitProvider;

  private final javax.inject.Provider<Moshi> moshiProvider;

  public ApiServiceFactory2(NetworkModule module, javax.inject.Provider<okhttp3.OkHttpClient.Builder> retrofitProvider,
      javax.inject.Provider<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // The field named retrofitProvider yields an OkHttpClient.Builder, not a Retrofit. It is read
    // before moshiProvider, and both are fetched again on every call.
    return provideApiService(module, retrofitProvider.get(), moshiProvider.get());
  }

  public static ApiServiceFactory2 create(NetworkModule module,
      javax.inject.Provider<okhttp3.OkHttpClient.Builder> retrofitProvider, javax.inject.Provider<Moshi> moshiProvider) {
    return new ApiServiceFactory2(module, retrofitProvider, moshiProvider);
  }

  /**
   * Calls buildRetrofit, not buildRetrofitWithMoshi as ApiClientFactory2 does, though both return
   * retrofit2.Retrofit from the same inputs.
   */
  public static retrofit2.Retrofit provideApiService(NetworkModule instance,
      okhttp3.OkHttpClient.Builder retrofit, Moshi moshi) {
    retrofit2.Retrofit service = instance.buildRetrofit(retrofit, moshi);
    // A null from buildRetrofit becomes a NullPointerException here instead of a null Retrofit.
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}

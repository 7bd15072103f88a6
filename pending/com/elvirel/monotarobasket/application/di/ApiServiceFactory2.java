package com.elvirel.monotarobasket.application.di;

import com.squareup.moshi.Moshi;

public final class ApiServiceFactory2 implements c.b.c_2<j.n> {
  private final NetworkModule module;

  private final e.a.a_2<f.x.b_2> retrofitProvider;

  private final e.a.a_2<Moshi> moshiProvider;

  public ApiServiceFactory2(NetworkModule module, e.a.a_2<f.x.b_2> retrofitProvider,
      e.a.a_2<Moshi> moshiProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public j.n get() {
    // The retrofit provider is read before the moshi provider on each call.
    return provideApiService(module, retrofitProvider.get(), moshiProvider.get());
  }

  public static ApiServiceFactory2 create(NetworkModule module,
      e.a.a_2<f.x.b_2> retrofitProvider, e.a.a_2<Moshi> moshiProvider) {
    return new ApiServiceFactory2(module, retrofitProvider, moshiProvider);
  }

  /**
   * Calls buildRetrofit, not buildRetrofitWithMoshi as ApiClientFactory2 does, though both return
   * j.n from the same inputs.
   */
  public static j.n provideApiService(NetworkModule instance,
      f.x.b_2 retrofit, Moshi moshi) {
    j.n service = instance.buildRetrofit(retrofit, moshi);
    c.b.e_2.e(service);
    return service;
  }
}

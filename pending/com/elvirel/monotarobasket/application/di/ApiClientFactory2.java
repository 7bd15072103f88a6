package com.elvirel.monotarobasket.application.di;

import com.squareup.moshi.Moshi;

public final class ApiClientFactory2 implements c.b.c_2<j.n> {
  private final NetworkModule module;

  private final e.a.a_2<f.x.b_2> apiProvider;

  private final e.a.a_2<Moshi> moshiProvider;

  public ApiClientFactory2(NetworkModule module, e.a.a_2<f.x.b_2> apiProvider,
      e.a.a_2<Moshi> moshiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public j.n get() {
    // apiProvider is read before moshiProvider, since Java evaluates arguments left to right.
    return provideApiClient(module, apiProvider.get(), moshiProvider.get());
  }

  public static ApiClientFactory2 create(NetworkModule module,
      e.a.a_2<f.x.b_2> apiProvider, e.a.a_2<Moshi> moshiProvider) {
    return new ApiClientFactory2(module, apiProvider, moshiProvider);
  }

  /**
   * Uses buildRetrofitWithMoshi. ApiServiceFactory2 takes the same two inputs but calls
   * buildRetrofit, so the two factories are not interchangeable.
   */
  public static j.n provideApiClient(NetworkModule instance, f.x.b_2 api,
      Moshi moshi) {
    j.n client = instance.buildRetrofitWithMoshi(api, moshi);
    c.b.e_2.e(client);
    return client;
  }
}

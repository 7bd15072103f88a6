/*
 * Lets dependency injection request a CouponRepository through a Provider backed by AppModule. The
 * constructor and create() only store the module and three providers, which stay unresolved until
 * get(). get() feeds the resolved values into the static provide(), which can also be called
 * directly with ready objects.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.data.source.CouponRepository;
import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a CouponRepository built by AppModule.provideNetworkRepository from a Context, the
 * ElvirelApi and the JsonDownloadClient. Each get() resolves all three providers, in that order,
 * and calls the module again.
 */
public final class ApiServiceFactory implements Factory<CouponRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ElvirelApi> elvirelApiProvider;

  private final Provider<JsonDownloadClient> downloadClientProvider;

  public ApiServiceFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ElvirelApi> elvirelApiProvider, Provider<JsonDownloadClient> downloadClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.elvirelApiProvider = elvirelApiProvider;
    this.downloadClientProvider = downloadClientProvider;
  }

  @Override
  public CouponRepository get() {
    // Java evaluates arguments left to right, so the Context is resolved before the API and the
    // download client. A provider that throws stops the later ones from being asked.
    return provide(module, contextProvider.get(), elvirelApiProvider.get(), downloadClientProvider.get());
  }

  public static ApiServiceFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<ElvirelApi> elvirelApiProvider, Provider<JsonDownloadClient> downloadClientProvider) {
    return new ApiServiceFactory(module, contextProvider, elvirelApiProvider, downloadClientProvider);
  }

  public static CouponRepository provide(AppModule instance, Context context,
      ElvirelApi elvirelApi, JsonDownloadClient downloadClient) {
    CouponRepository repository = instance.provideNetworkRepository(context, elvirelApi, downloadClient);
    // A null repository from the module throws NullPointerException here instead of reaching the
    // caller.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

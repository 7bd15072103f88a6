/*
 * Supplies a CouponSource from AppModule.provideProductRepository, which takes a Context, a
 * ElvirelApi and a JsonDownloadClient. The three providers are held separately and resolved in
 * that order on each get call before delegating to the static provide. HelperGatewayFactory and
 * RequestUseCaseFactory take the same three inputs, and each calls a different module method.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;
import app.data.source.CouponSource;

public final class ContextServiceFactory implements dagger.internal.Factory<CouponSource> {
  private final AppModule component;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ElvirelApi> apiProvider;

  private final javax.inject.Provider<JsonDownloadClient> serviceProvider;

  public ContextServiceFactory(AppModule component, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ElvirelApi> apiProvider, javax.inject.Provider<JsonDownloadClient> serviceProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CouponSource get() {
    // Providers are read left to right, Context first, and an exception from any of them stops the
    // call before the module runs.
    return provide(component, contextProvider.get(), apiProvider.get(), serviceProvider.get());
  }

  public static ContextServiceFactory create(AppModule component, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ElvirelApi> apiProvider, javax.inject.Provider<JsonDownloadClient> serviceProvider) {
    return new ContextServiceFactory(component, contextProvider, apiProvider, serviceProvider);
  }

  public static CouponSource provide(AppModule component, Context context, ElvirelApi shopApi, JsonDownloadClient basketService) {
    CouponSource source = component.provideProductRepository(context, shopApi, basketService);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

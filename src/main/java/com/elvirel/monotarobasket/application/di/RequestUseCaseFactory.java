/*
 * Holds the module and one provider per input, resolving all three in Context, ElvirelApi,
 * JsonDownloadClient order on every get call and passing them to
 * AppModule.provideElvirelRepository. Nothing is resolved at construction, so a failing provider
 * only shows up when get runs. The static provide is the single place that checks the module's
 * result for null.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;
import app.data.source.OrderSource;

/**
 * Supplies the repository-package OrderSource from AppModule.provideOrderRepository. It takes the
 * same Context, ElvirelApi and JsonDownloadClient inputs as ContextServiceFactory and
 * HelperGatewayFactory.
 */
public final class RequestUseCaseFactory implements dagger.internal.Factory<OrderSource> {
  private final AppModule component;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ElvirelApi> apiProvider;

  private final javax.inject.Provider<JsonDownloadClient> serviceProvider;

  /**
   * Only stores references; the providers are not called here.
   */
  public RequestUseCaseFactory(AppModule component, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ElvirelApi> apiProvider, javax.inject.Provider<JsonDownloadClient> serviceProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OrderSource get() {
    return provide(component, contextProvider.get(), apiProvider.get(), serviceProvider.get());
  }

  public static RequestUseCaseFactory create(AppModule component, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ElvirelApi> apiProvider, javax.inject.Provider<JsonDownloadClient> serviceProvider) {
    return new RequestUseCaseFactory(component, contextProvider, apiProvider, serviceProvider);
  }

  public static OrderSource provide(AppModule component, Context context, ElvirelApi shopApi, JsonDownloadClient basketService) {
    // The module method named provideElvirelRepository yields the OrderSource, and a null return
    // is turned into NullPointerException on the next line.
    OrderSource source = component.provideElvirelRepository(context, shopApi, basketService);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

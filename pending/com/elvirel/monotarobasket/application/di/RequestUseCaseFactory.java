package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;
import app.basket.core.domain.repository.OrderSource;

/**
 * Supplies the repository-package OrderSource from AppModule.provideOrderRepository. It takes the
 * same Context, ElvirelApi and JsonDownloadClient inputs as ContextServiceFactory and
 * HelperGatewayFactory.
 */
public final class RequestUseCaseFactory implements c.b.c_2<OrderSource> {
  private final AppModule component;

  private final e.a.a_2<Context> contextProvider;

  private final e.a.a_2<ElvirelApi> apiProvider;

  private final e.a.a_2<JsonDownloadClient> serviceProvider;

  public RequestUseCaseFactory(AppModule component, e.a.a_2<Context> contextProvider, e.a.a_2<ElvirelApi> apiProvider, e.a.a_2<JsonDownloadClient> serviceProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OrderSource get() {
    return provide(component, contextProvider.get(), apiProvider.get(), serviceProvider.get());
  }

  public static RequestUseCaseFactory create(AppModule component, e.a.a_2<Context> contextProvider, e.a.a_2<ElvirelApi> apiProvider, e.a.a_2<JsonDownloadClient> serviceProvider) {
    return new RequestUseCaseFactory(component, contextProvider, apiProvider, serviceProvider);
  }

  /**
   * The usecase-package OrderSource returned by RouterUseCaseFactory is a separate type with the
   * same simple name, so the import here must stay on the repository package.
   */
  public static OrderSource provide(AppModule component, Context context, ElvirelApi shopApi, JsonDownloadClient basketService) {
    OrderSource source = component.provideOrderRepository(context, shopApi, basketService);
    c.b.e_2.e(source);
    return source;
  }
}

package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.data.api.client.BasketService;
import app.basket.core.data.api.client.ShopApi;
import app.basket.core.domain.repository.OrderSource;

/**
 * Supplies the repository-package OrderSource from AppModule.provideOrderRepository. It takes the
 * same Context, ShopApi and BasketService inputs as ContextServiceFactory and
 * HelperGatewayFactory.
 */
public final class RequestUseCaseFactory implements c.b.c_2<OrderSource> {
  private final AppModule component;

  private final e.a.a_2<Context> contextProvider;

  private final e.a.a_2<ShopApi> apiProvider;

  private final e.a.a_2<BasketService> serviceProvider;

  public RequestUseCaseFactory(AppModule component, e.a.a_2<Context> contextProvider, e.a.a_2<ShopApi> apiProvider, e.a.a_2<BasketService> serviceProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public OrderSource get() {
    return provide(component, contextProvider.get(), apiProvider.get(), serviceProvider.get());
  }

  public static RequestUseCaseFactory create(AppModule component, e.a.a_2<Context> contextProvider, e.a.a_2<ShopApi> apiProvider, e.a.a_2<BasketService> serviceProvider) {
    return new RequestUseCaseFactory(component, contextProvider, apiProvider, serviceProvider);
  }

  /**
   * The usecase-package OrderSource returned by RouterUseCaseFactory is a separate type with the
   * same simple name, so the import here must stay on the repository package.
   */
  public static OrderSource provide(AppModule component, Context context, ShopApi shopApi, BasketService basketService) {
    OrderSource source = component.provideOrderRepository(context, shopApi, basketService);
    c.b.e_2.e(source);
    return source;
  }
}

package com.elvirel.monotarobasket.application.di;

import app.data.source.DeliveryCompanySource;
import app.basket.core.domain.usecase.OrderSource;

public final class RouterUseCaseFactory implements c.b.c_2<OrderSource> {
  /**
   * Returns the usecase-package OrderSource, not the repository-package one from
   * RequestUseCaseFactory.
   */
  public static OrderSource provide(AppModule2 component, DeliveryCompanySource deliveryCompanySource) {
    OrderSource source = component.provideOrderDetailController(deliveryCompanySource);
    c.b.e_2.e(source);
    return source;
  }
}

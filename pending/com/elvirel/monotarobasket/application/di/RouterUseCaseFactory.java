package com.elvirel.monotarobasket.application.di;

import app.data.source.DeliveryCompanySource;

public final class RouterUseCaseFactory implements c.b.c_2<app.analytics.notifications.OrderSource> {
  /**
   * Returns the usecase-package app.analytics.notifications.OrderSource, not the repository-package one from
   * RequestUseCaseFactory.
   */
  public static app.analytics.notifications.OrderSource provide(AppModule2 component, DeliveryCompanySource deliveryCompanySource) {
    app.analytics.notifications.OrderSource source = component.provideOrderDetailController(deliveryCompanySource);
    c.b.e_2.e(source);
    return source;
  }
}

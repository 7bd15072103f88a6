/*
 * Gets the analytics-package OrderSource from AppModule2.provideOrderDetailController, given a
 * DeliveryCompanySource, and throws instead of returning null.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.DeliveryCompanySource;
import app.analytics.notifications.OrderSource;

public final class RouterUseCaseFactory {
  public static OrderSource provide(AppModule2 component, DeliveryCompanySource deliveryCompanySource) {
    OrderSource source = component.provideOrderDetailController(deliveryCompanySource);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

/*
 * Gets an OrderHistorySource from AppModule2.provideOrderHistoryController, given a CouponSource,
 * and throws rather than return null.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.CouponSource;
import app.analytics.notifications.OrderHistorySource;

public final class ListenerUseCaseFactory {
  public static OrderHistorySource provide(AppModule2 component, CouponSource productRepository) {
    OrderHistorySource source = component.provideOrderHistoryController(productRepository);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

/*
 * Gets a CouponListSource from AppModule2.provideCouponController, given a CouponRepository, and
 * throws NullPointerException rather than return null.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.CouponRepository;
import app.analytics.notifications.CouponListSource;

public final class StoreUseCaseFactory {
  public static CouponListSource provide(AppModule2 component, CouponRepository repository) {
    CouponListSource source = component.provideCouponController(repository);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

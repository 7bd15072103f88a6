/*
 * Yields a CouponViewTranslator from AppModule.provideCouponState through the static
 * provideCouponPresenter, which needs no other input. get() throws UnsupportedOperationException,
 * so only the static method returns a value.
 */
package com.elvirel.monotarobasket.application.di;

import com.elvirel.monotarobasket.presentation.coupon.CouponViewTranslator;

public final class CouponPresenterFactory implements dagger.internal.Factory<CouponViewTranslator> {
  public static CouponViewTranslator provideCouponPresenter(AppModule instance) {
    CouponViewTranslator translator = instance.provideCouponState();
    // A null translator becomes a NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(translator);
    return translator;
  }

  @Override
  public CouponViewTranslator get() {
    throw new UnsupportedOperationException();
  }
}

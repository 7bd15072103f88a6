package com.elvirel.monotarobasket.application.di;

import com.elvirel.monotarobasket.presentation.coupon.CouponViewTranslator;

public final class CouponPresenterFactory implements c.b.c_2<CouponViewTranslator> {
  /**
   * Static entry point; returns what AppModule.provideCouponState gives, typed as
   * CouponViewTranslator.
   */
  public static CouponViewTranslator provideCouponPresenter(AppModule instance) {
    CouponViewTranslator translator = instance.provideCouponState();
    c.b.e_2.e(translator);
    return translator;
  }

  /**
   * get() always throws, so only the static method yields a translator.
   */
  @Override
  public CouponViewTranslator get() {
    throw new UnsupportedOperationException();
  }
}

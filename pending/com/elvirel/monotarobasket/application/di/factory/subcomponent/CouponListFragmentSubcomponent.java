package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.coupon.CouponListFragment;

/**
 * Ties c.a.b_2 to CouponListFragment. The Builder must use the same type argument.
 */
public abstract interface CouponListFragmentSubcomponent extends c.a.b_2<CouponListFragment> {
  public abstract interface Builder extends c.a.b_2.a_2<CouponListFragment> {
  }
}

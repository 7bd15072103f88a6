package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.coupon.CouponListFragment;

/**
 * Ties AndroidInjector to CouponListFragment. The Builder must use the same type argument.
 */
public abstract interface CouponListFragmentSubcomponent extends dagger.android.AndroidInjector<CouponListFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<CouponListFragment> {
  }
}

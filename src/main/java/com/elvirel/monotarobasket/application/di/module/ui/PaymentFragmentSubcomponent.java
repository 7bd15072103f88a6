/*
 * Ties AndroidInjector to OrderInfoFragment; the nested Builder factory must carry the same type
 * argument.
 */
package com.elvirel.monotarobasket.application.di.module.ui;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderInfoFragment;

public abstract interface PaymentFragmentSubcomponent extends dagger.android.AndroidInjector<OrderInfoFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<OrderInfoFragment> {
  }
}

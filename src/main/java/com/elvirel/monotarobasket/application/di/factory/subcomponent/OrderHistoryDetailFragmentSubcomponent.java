package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.OrderHistoryDetailFragment;

/**
 * Ties AndroidInjector to OrderHistoryDetailFragment. The Builder must use the same type argument.
 */
public abstract interface OrderHistoryDetailFragmentSubcomponent extends dagger.android.AndroidInjector<OrderHistoryDetailFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<OrderHistoryDetailFragment> {
  }
}

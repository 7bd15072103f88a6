package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryListFragment;

/**
 * Ties AndroidInjector to OrderHistoryListFragment. The Builder must use the same type argument.
 */
public abstract interface OrderHistoryListFragmentSubcomponent extends dagger.android.AndroidInjector<OrderHistoryListFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<OrderHistoryListFragment> {
  }
}

package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.orderhistory.list.OrderHistoryListFragment;

/**
 * Ties c.a.b_2 to OrderHistoryListFragment. The Builder must use the same type argument.
 */
public abstract interface OrderHistoryListFragmentSubcomponent extends c.a.b_2<OrderHistoryListFragment> {
  public abstract interface Builder extends c.a.b_2.a_2<OrderHistoryListFragment> {
  }
}

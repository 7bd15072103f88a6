package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.summary.OrderInfoFragment;

/**
 * Typed to OrderInfoFragment, whatever the interface name says. The Builder must match it.
 */
public abstract interface OrderHistoryDetailItemSubcomponent extends c.a.b_2<OrderInfoFragment> {
  public abstract interface Builder extends c.a.b_2.a_2<OrderInfoFragment> {
  }
}

package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.OrderShipListFragment;

/**
 * Typed to OrderShipListFragment. The Builder's type argument must match it.
 */
public abstract interface OrderHistoryDetailEntrySubcomponent extends c.a.b_2<OrderShipListFragment> {
  public abstract interface Builder extends c.a.b_2.a_2<OrderShipListFragment> {
  }
}

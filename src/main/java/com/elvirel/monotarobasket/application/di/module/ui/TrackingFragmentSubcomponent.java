/*
 * Ties AndroidInjector to OrderShipListFragment; its nested Builder factory must keep the same
 * type argument to match.
 */
package com.elvirel.monotarobasket.application.di.module.ui;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment.OrderShipListFragment;

public abstract interface TrackingFragmentSubcomponent extends dagger.android.AndroidInjector<OrderShipListFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<OrderShipListFragment> {
  }
}

/*
 * Ties AndroidInjector to OrderItemListFragment; the nested Builder factory must use the same type
 * argument to stay consistent.
 */
package com.elvirel.monotarobasket.application.di.module.ui;

import com.elvirel.monotarobasket.presentation.orderhistory.detail.items.OrderItemListFragment;

public abstract interface OrderItemsFragmentSubcomponent extends dagger.android.AndroidInjector<OrderItemListFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<OrderItemListFragment> {
  }
}

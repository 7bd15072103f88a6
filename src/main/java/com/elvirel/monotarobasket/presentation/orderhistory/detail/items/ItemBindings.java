/*
 * Static setters that fill an OrderItemListFragment's fields directly, one per dependency, with no
 * null checks or other logic.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.items;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

public final class ItemBindings {
   /**
    * Field names differ from the parameter types: the RowList goes into viewModel, the OrderTotals
    * into headerViewModel and the row builder into orderItemTranslator.
    */
   public static final void setRowList(OrderItemListFragment fragment, RowList rowList) {
      fragment.viewModel = rowList;
   }

   public static final void setTotals(OrderItemListFragment fragment, OrderTotals totals) {
      fragment.headerViewModel = totals;
   }

   public static final void setRowBuilder(OrderItemListFragment fragment, OrderDetailRowBuilder rowBuilder) {
      fragment.orderItemTranslator = rowBuilder;
   }

   public static final void setNavigationController(OrderItemListFragment fragment, NavigationController navigationController) {
      fragment.navigationController = navigationController;
   }
}

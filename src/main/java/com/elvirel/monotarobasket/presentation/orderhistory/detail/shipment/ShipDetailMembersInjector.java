/*
 * Assigns the fragment's dependencies straight into its fields, one static method per field, so
 * those fields must be reachable from this package and are set only when these methods are called.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

public final class ShipDetailMembersInjector {
  public static void injectHeaderViewModel(OrderShipListFragment instance,
      HeaderItem headerViewModel) {
    instance.headerViewModel = headerViewModel;
  }

  public static void injectNavigationController(OrderShipListFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectViewModel(OrderShipListFragment instance,
      ShipDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

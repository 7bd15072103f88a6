/*
 * Static setters that write a navigation controller and a view model straight into an
 * OrderHistoryDetailFragment's fields, without a null check.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

public final class OrderHistoryDetailFragmentInjector {
    public static void setNavigationController(OrderHistoryDetailFragment instance, NavigationController navigationController) {
        instance.navigationController = navigationController;
    }

    public static void setViewModel(OrderHistoryDetailFragment instance, OrderHistoryDetailViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}

/*
 * Writes the navigation controller, analytics tracker and view model straight into the matching
 * fields of an OrderHistoryListFragment, one static method per dependency. Each method assigns the
 * given value, null included, and must run before the fragment reads that field.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.list;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

public final class OrderHistoryListFragmentInjector {
    public static void injectNavigationController(OrderHistoryListFragment fragment, NavigationController navigationController) {
        fragment.navigationController = navigationController;
    }

    public static void injectTracker(OrderHistoryListFragment fragment, AnalyticsTracker tracker) {
        fragment.tracker = tracker;
    }

    public static void injectViewModel(OrderHistoryListFragment fragment, OrderHistoryListViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}

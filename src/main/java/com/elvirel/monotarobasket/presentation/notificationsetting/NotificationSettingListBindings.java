/*
 * Static helpers that inject the view model and the navigation controller into a
 * NotificationSettingListFragment by assigning its fields directly. Those fields must therefore be
 * visible within this package.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

public final class NotificationSettingListBindings {
    public static void bindViewModel(NotificationSettingListFragment $this$bindViewModel, NotificationSettingListViewModel viewModel) {
        $this$bindViewModel.viewModel = viewModel;
    }

    public static void bindNavigationController(NotificationSettingListFragment $this$bindNavigationController, NavigationController navigationController) {
        $this$bindNavigationController.navigationController = navigationController;
    }

}

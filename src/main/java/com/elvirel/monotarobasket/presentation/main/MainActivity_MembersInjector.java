package com.elvirel.monotarobasket.presentation.main;

import app.drawer.DrawerNavigation;

import com.elvirel.monotarobasket.presentation.common.navigation.DeepLinkHandler;

/**
 * Sets the fields DaggerAppComponent injects into a MainActivity: its view model, the drawer
 * header's and menu's view models, the toolbar's, the link handler and the drawer navigation.
 */
public final class MainActivity_MembersInjector {
    private MainActivity_MembersInjector() {
    }

    public static void injectViewModel(MainActivity instance, MainActivityViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectToolbarViewModel(MainActivity instance, BasketViewModel viewModel) {
        instance.toolbarViewModel = viewModel;
    }

    public static void injectBottomNavigationViewModel(MainActivity instance, UserStatusViewModel viewModel) {
        instance.navigationHeaderMenuViewModel = viewModel;
    }

    public static void injectDrawerViewModel(MainActivity instance, UserCouponViewModel viewModel) {
        instance.navigationMenuListViewModel = viewModel;
    }

    public static void injectNavigationHandler(MainActivity instance, DeepLinkHandler handler) {
        instance.customURLHandler = handler;
    }

    public static void injectScreenRouter(MainActivity instance, DrawerNavigation navigation) {
        instance.navigationMenu = navigation;
    }
}

/*
 * Writes the view model and the navigation controller straight into the fragment's fields. The
 * fragment instance must already exist, and each call replaces any earlier value.
 */
package com.elvirel.monotarobasket.presentation.coupon;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

public final class CouponListFragmentInjector {

	public static void injectViewModel(CouponListFragment instance, CouponViewModel couponViewModel) {
		instance.viewModel = couponViewModel;
	}

	public static void injectNavigationController(CouponListFragment instance, NavigationController navigationController) {
		instance.navigationController = navigationController;
	}

}

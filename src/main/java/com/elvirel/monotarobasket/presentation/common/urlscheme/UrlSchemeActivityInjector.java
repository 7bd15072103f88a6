/*
 * Assigns the given NavigationController straight into the activity's navigationController field.
 * The activity instance must already exist.
 */
package com.elvirel.monotarobasket.presentation.common.urlscheme;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

public final class UrlSchemeActivityInjector {

	public static void injectNavigationController(UrlSchemeActivity instance, NavigationController navigationController) {
		instance.navigationController = navigationController;
	}

}

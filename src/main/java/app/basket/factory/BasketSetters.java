/*
 * Static setters that write a BiometricAuthViewModel and a WebViewModel into a WebViewFragment's
 * fields from outside the fragment; each call overwrites the field's earlier value.
 */
package app.basket.factory;

import com.elvirel.monotarobasket.presentation.login.BiometricAuthViewModel;

public final class BasketSetters {
    public static void setLoginPresenter(WebViewFragment webviewFragment, BiometricAuthViewModel loginPresenter) {
        webviewFragment.biometricAuthViewModel = loginPresenter;
    }

    public static void setDialogCallback(WebViewFragment webviewFragment, WebViewModel dialogCallback) {
        webviewFragment.viewModel = dialogCallback;
    }
}

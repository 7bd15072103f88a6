/*
 * Static setters that write injected dependencies straight into a WebViewFragment's fields, so
 * those fields must be public for this class in another package to assign them.
 */
package app.core.base.ui.common.webview;

import app.basket.factory.WebViewFragment;
import app.basket.factory.WebViewModel;

import com.elvirel.monotarobasket.presentation.login.BiometricAuthViewModel;

/**
 * Sets the fields DaggerAppComponent injects into a WebViewFragment.
 */
public final class WebViewFragment_MembersInjector {
    /**
     * Private constructor: the class holds only static methods and is never instantiated.
     */
    private WebViewFragment_MembersInjector() {
    }

    public static void injectViewModel(WebViewFragment instance, WebViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectBiometricLoginPresenter(WebViewFragment instance, BiometricAuthViewModel biometricAuthViewModel) {
        instance.biometricAuthViewModel = biometricAuthViewModel;
    }
}

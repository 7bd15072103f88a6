package com.elvirel.monotarobasket.presentation.login;

import android.view.View;

import app.analytics.notifications.SyncWebDataStoreUseCase;
import app.basket.factory.WebViewFragment;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

import kotlin.g0.d.k_2;

/**
 * Login screen presenter. Its subscriptions live in compositeDisposable, and onDestroy also
 * disposes the navigation controller.
 */
public final class LoginPresenter extends androidx.databinding.BaseObservable implements LoginView {
    private final d.a.s.a_2 compositeDisposable;
    private final NavigationController navigationController;
    private final SyncWebDataStoreUseCase syncWebDataStoreUseCase;

    public LoginPresenter(d.a.s.a_2 compositeDisposable, SyncWebDataStoreUseCase syncWebDataStoreUseCase, NavigationController navigationController) {
        k_2.f(compositeDisposable, "compositeDisposable");
        k_2.f(syncWebDataStoreUseCase, "syncWebDataStoreUseCase");
        k_2.f(navigationController, "navigationController");
        this.compositeDisposable = compositeDisposable;
        this.syncWebDataStoreUseCase = syncWebDataStoreUseCase;
        this.navigationController = navigationController;
    }

    public static final void access$navigateHome(LoginPresenter loginPresenter) {
        loginPresenter.navigateHome();
    }

    /**
     * The user status is updated before the screen finishes with OK.
     */
    private final void navigateHome() {
        this.navigationController.updateUserStatus();
        this.navigationController.finishWithOk();
    }

    // Bit 4 defaults the label to "", bit 8 defaults the value to null
    public static void trackEventWithDefaults$default(LoginPresenter loginPresenter, String category, String action, String label, Long l, int mask, Object marker) {
        if ((mask & 4) != 0) {
            label = "";
        }
        if ((mask & 8) != 0) {
            l = null;
        }
        loginPresenter.trackEvent(category, action, label, l);
    }

    @Override
    public void syncWebDataStore() {
        // Only a true result navigates home, and false leaves the screen as it is. Errors go to
        // StackTraceLogger and are only printed.
        d.a.s.b_2 subscription = this.syncWebDataStoreUseCase.execute().A(d.a.z.a_2.b()).t(d.a.r.b.a_2.a()).y(new d.a.u.d_2<Boolean>() {
            @Override
            public final void g(Boolean result) {
                k_2.b(result, "result");
                if (result.booleanValue()) {
                    LoginPresenter.access$navigateHome(LoginPresenter.this);
                }
            }
        }, StackTraceLogger.instance);
        k_2.b(subscription, "syncWebDataStoreUseCase.…-> e.printStackTrace() })");
        d.a.y.a_2.a(subscription, this.compositeDisposable);
    }

    public final void onDestroy() {
        this.compositeDisposable.d();
        this.navigationController.disposeAll();
    }

    /**
     * Opens the basket page, shows it under the WebViewFragment tag, and hands the same instance
     * back to the caller.
     */
    public final WebViewFragment showWebViewFragment() {
        WebViewFragment inst = this.navigationController.openBasketPage();
        NavigationController navigationController = this.navigationController;
        String tag = WebViewFragment.Companion.getTAG();
        k_2.b(tag, "WebViewFragment.TAG");
        navigationController.showFragment(inst, tag);
        return inst;
    }

    public final void onLogoClick(View view) {
        k_2.f(view, "view");
        // Mask 8 leaves the value null, while the label "return_home" is passed explicitly.
        trackEventWithDefaults$default(this, "app_login", "touch_logo", "return_home", null, 8, null);
        // Home is shown before this screen finishes with OK.
        NavigationController.showHome$default(this.navigationController, false, true, 1, null);
        this.navigationController.finishWithOk();
    }

    public final void trackEvent(String category, String action, String label, Long l) {
        k_2.f(category, "category");
        k_2.f(action, "action");
        k_2.f(label, "label");
        AnalyticsTracker.sendEvent$default(this.navigationController.getTracker(), category, action, label, l, false, 16, null);
    }
}

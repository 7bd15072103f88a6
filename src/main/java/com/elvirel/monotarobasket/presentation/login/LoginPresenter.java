/*
 * Backs the login screen through data binding and navigation. syncWebDataStore runs a use case
 * and, only on a true result, marks the user status updated and finishes the screen with OK. Logo
 * clicks send an analytics event and open home, and showWebViewFragment opens and shows the basket
 * page. onDestroy clears pending subscriptions and the navigation controller's resources.
 */
package com.elvirel.monotarobasket.presentation.login;

import android.view.View;

import app.analytics.notifications.SyncWebDataStoreUseCase;
import app.basket.factory.WebViewFragment;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends androidx.databinding.BaseObservable implements LoginView {
    private final CompositeDisposable compositeDisposable;
    private final NavigationController navigationController;
    private final SyncWebDataStoreUseCase syncWebDataStoreUseCase;

    public LoginPresenter(CompositeDisposable compositeDisposable, SyncWebDataStoreUseCase syncWebDataStoreUseCase, NavigationController navigationController) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        Intrinsics.checkNotNullParameter(syncWebDataStoreUseCase, "syncWebDataStoreUseCase");
        Intrinsics.checkNotNullParameter(navigationController, "navigationController");
        this.compositeDisposable = compositeDisposable;
        this.syncWebDataStoreUseCase = syncWebDataStoreUseCase;
        this.navigationController = navigationController;
    }

    /**
     * Static bridge that lets the anonymous consumer call the private navigateHome.
     */
    public static final void access$navigateHome(LoginPresenter loginPresenter) {
        loginPresenter.navigateHome();
    }

    /**
     * The status update runs before finishing, so it happens before the screen closes.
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
        // With both bits clear, the caller's label and value are passed through unchanged.
        loginPresenter.trackEvent(category, action, label, l);
    }

    @Override
    public void syncWebDataStore() {
        Disposable subscription = this.syncWebDataStoreUseCase.execute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean result) {
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // A false result does nothing, leaving the user on the login screen; errors only
                // print a stack trace through the shared logger.
                if (result.booleanValue()) {
                    LoginPresenter.access$navigateHome(LoginPresenter.this);
                }
            }
        }, StackTraceLogger.instance);
        Intrinsics.checkNotNullExpressionValue(subscription, "syncWebDataStoreUseCase.…-> e.printStackTrace() })");
        DisposableKt.addTo(subscription, this.compositeDisposable);
    }

    public final void onDestroy() {
        // clear disposes pending subscriptions but leaves the container usable, unlike dispose.
        this.compositeDisposable.clear();
        this.navigationController.disposeAll();
    }

    public final WebViewFragment showWebViewFragment() {
        WebViewFragment inst = this.navigationController.openBasketPage();
        NavigationController navigationController = this.navigationController;
        String tag = WebViewFragment.Companion.getTAG();
        Intrinsics.checkNotNullExpressionValue(tag, "WebViewFragment.TAG");
        // The fragment is shown under its class TAG, and the same instance is returned so the
        // caller can use it.
        navigationController.showFragment(inst, tag);
        return inst;
    }

    public final void onLogoClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Mask 8 turns only the value to null; the label "return_home" is kept because bit 4 is
        // clear.
        trackEventWithDefaults$default(this, "app_login", "touch_logo", "return_home", null, 8, null);
        // Home is opened before finishing, so the new screen is requested while this one is still
        // alive.
        this.navigationController.openHome(false, true);
        this.navigationController.finishWithOk();
    }

    public final void trackEvent(String category, String action, String label, Long l) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(label, "label");
        // The tracker comes from the navigation controller, so events go through the same instance
        // that navigation uses.
        AnalyticsTracker.sendEvent$default(this.navigationController.getTracker(), category, action, label, l, false, 16, null);
    }
}

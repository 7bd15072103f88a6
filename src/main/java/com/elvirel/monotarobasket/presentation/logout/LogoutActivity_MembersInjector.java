/*
 * Static setters for LogoutActivity's injected fields; each assigns directly, so the fields must
 * not be private.
 */
package com.elvirel.monotarobasket.presentation.logout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sets the fields DaggerAppComponent injects into a LogoutActivity.
 */
public final class LogoutActivity_MembersInjector {
    private LogoutActivity_MembersInjector() {
    }

    public static void injectViewModel(LogoutActivity instance, LogoutViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Despite the method's name, this sets the activity's CompositeDisposable.
     */
    public static void injectScheduler(LogoutActivity instance, CompositeDisposable compositeDisposable) {
        instance.compositeDisposable = compositeDisposable;
    }
}

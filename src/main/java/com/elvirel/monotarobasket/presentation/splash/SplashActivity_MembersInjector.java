/*
 * A class with no instances whose injectScheduler writes the given CompositeDisposable straight
 * into the activity's composeDisposable field, replacing any earlier value.
 */
package com.elvirel.monotarobasket.presentation.splash;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sets the field DaggerAppComponent injects into a SplashActivity.
 */
public final class SplashActivity_MembersInjector {
    private SplashActivity_MembersInjector() {
    }

    public static void injectScheduler(SplashActivity instance, CompositeDisposable compositeDisposable) {
        instance.composeDisposable = compositeDisposable;
    }
}

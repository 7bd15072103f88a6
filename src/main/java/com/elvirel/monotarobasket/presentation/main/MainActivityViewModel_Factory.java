/*
 * Holds six javax.inject Providers handed in through create() and turns them into a
 * MainActivityViewModel on request. The private constructor leaves create() as the only way to
 * obtain a factory, and get() asks each provider in turn, in the view model constructor's
 * parameter order. Whether the view model shares its NavigationController, CompositeDisposable or
 * tracker with other objects therefore depends on how those providers are scoped, not on this
 * class.
 */
package com.elvirel.monotarobasket.presentation.main;

import app.analytics.notifications.AppVersionChecker;
import app.analytics.notifications.AppVersionSource;
import app.analytics.notifications.GooglePlayServiceSource;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

import dagger.internal.Factory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Builds MainActivityViewModel from its six inputs, each taken from its provider on every get().
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
    /**
     * The six fields follow the order of the MainActivityViewModel constructor's parameters; all
     * six types differ, so passing them in the wrong order in get() would not compile.
     */
    private final Provider<NavigationController> navigationControllerProvider;
    private final Provider<GooglePlayServiceSource> googlePlayServiceSourceProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;
    private final Provider<AppVersionSource> appVersionSourceProvider;
    private final Provider<AppVersionChecker> appVersionCheckerProvider;
    private final Provider<AnalyticsTracker> trackerProvider;

    /**
     * Providers are stored as given, with no null check, so a null provider only fails later, when
     * get() calls it.
     */
    private MainActivityViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
            Provider<GooglePlayServiceSource> googlePlayServiceSourceProvider, Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<AppVersionSource> appVersionSourceProvider, Provider<AppVersionChecker> appVersionCheckerProvider,
            Provider<AnalyticsTracker> trackerProvider) {
        this.navigationControllerProvider = navigationControllerProvider;
        this.googlePlayServiceSourceProvider = googlePlayServiceSourceProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.appVersionSourceProvider = appVersionSourceProvider;
        this.appVersionCheckerProvider = appVersionCheckerProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public MainActivityViewModel get() {
        // Nothing is cached here: each call builds a new view model and asks every provider again,
        // so two calls may get different inputs from unscoped providers.
        return new MainActivityViewModel(navigationControllerProvider.get(), googlePlayServiceSourceProvider.get(),
                compositeDisposableProvider.get(), appVersionSourceProvider.get(), appVersionCheckerProvider.get(), trackerProvider.get());
    }

    /**
     * Takes the providers in the same order as the constructor and simply passes them through.
     */
    public static MainActivityViewModel_Factory create(Provider<NavigationController> navigationControllerProvider,
            Provider<GooglePlayServiceSource> googlePlayServiceSourceProvider, Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<AppVersionSource> appVersionSourceProvider, Provider<AppVersionChecker> appVersionCheckerProvider,
            Provider<AnalyticsTracker> trackerProvider) {
        return new MainActivityViewModel_Factory(navigationControllerProvider, googlePlayServiceSourceProvider,
                compositeDisposableProvider, appVersionSourceProvider, appVersionCheckerProvider, trackerProvider);
    }
}

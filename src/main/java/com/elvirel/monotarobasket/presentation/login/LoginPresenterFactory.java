/*
 * Dagger factory that builds a LoginPresenter from three providers. get pulls a value from each
 * provider on every call, so whether instances are shared depends on how each provider is scoped.
 * The static newInstance builds the presenter directly from ready values.
 */
package com.elvirel.monotarobasket.presentation.login;

import app.analytics.notifications.SyncWebDataStoreUseCase;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenter> {
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
    private final javax.inject.Provider<NavigationController> navigationControllerProvider;
    private final javax.inject.Provider<SyncWebDataStoreUseCase> syncWebDataStoreUseCaseProvider;

    /**
     * Takes providers in the same order as the LoginPresenter constructor, even though the fields
     * are declared in a different order.
     */
    public LoginPresenterFactory(javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, javax.inject.Provider<SyncWebDataStoreUseCase> syncWebDataStoreUseCaseProvider, javax.inject.Provider<NavigationController> navigationControllerProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.syncWebDataStoreUseCaseProvider = syncWebDataStoreUseCaseProvider;
        this.navigationControllerProvider = navigationControllerProvider;
    }

    public static LoginPresenterFactory create(javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider, javax.inject.Provider<SyncWebDataStoreUseCase> syncWebDataStoreUseCaseProvider, javax.inject.Provider<NavigationController> navigationControllerProvider) {
        return new LoginPresenterFactory(compositeDisposableProvider, syncWebDataStoreUseCaseProvider, navigationControllerProvider);
    }

    public static LoginPresenter newInstance(io.reactivex.disposables.CompositeDisposable compositeDisposable, SyncWebDataStoreUseCase syncWebDataStoreUseCase, NavigationController navigationController) {
        return new LoginPresenter(compositeDisposable, syncWebDataStoreUseCase, navigationController);
    }

    @Override
    public LoginPresenter get() {
        // Each call builds a new presenter; nothing is cached here.
        return newInstance(this.compositeDisposableProvider.get(), this.syncWebDataStoreUseCaseProvider.get(), this.navigationControllerProvider.get());
    }
}

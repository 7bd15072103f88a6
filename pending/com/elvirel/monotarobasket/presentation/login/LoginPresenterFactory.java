package com.elvirel.monotarobasket.presentation.login;

import app.analytics.notifications.SyncWebDataStoreUseCase;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

/**
 * Each get builds a new LoginPresenter and pulls every dependency from its provider at that
 * moment.
 */
public final class LoginPresenterFactory implements c.b.c_2<LoginPresenter> {
    private final e.a.a_2<d.a.s.a_2> compositeDisposableProvider;
    private final e.a.a_2<NavigationController> navigationControllerProvider;
    private final e.a.a_2<SyncWebDataStoreUseCase> syncWebDataStoreUseCaseProvider;

    /**
     * Parameter order is disposable, sync use case, then navigation controller, matching the
     * LoginPresenter constructor.
     */
    public LoginPresenterFactory(e.a.a_2<d.a.s.a_2> compositeDisposableProvider, e.a.a_2<SyncWebDataStoreUseCase> syncWebDataStoreUseCaseProvider, e.a.a_2<NavigationController> navigationControllerProvider) {
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.syncWebDataStoreUseCaseProvider = syncWebDataStoreUseCaseProvider;
        this.navigationControllerProvider = navigationControllerProvider;
    }

    public static LoginPresenterFactory create(e.a.a_2<d.a.s.a_2> compositeDisposableProvider, e.a.a_2<SyncWebDataStoreUseCase> syncWebDataStoreUseCaseProvider, e.a.a_2<NavigationController> navigationControllerProvider) {
        return new LoginPresenterFactory(compositeDisposableProvider, syncWebDataStoreUseCaseProvider, navigationControllerProvider);
    }

    /**
     * Builds a presenter from ready instances, without going through the providers.
     */
    public static LoginPresenter newInstance(d.a.s.a_2 compositeDisposable, SyncWebDataStoreUseCase syncWebDataStoreUseCase, NavigationController navigationController) {
        return new LoginPresenter(compositeDisposable, syncWebDataStoreUseCase, navigationController);
    }

    @Override
    public LoginPresenter get() {
        return newInstance(this.compositeDisposableProvider.get(), this.syncWebDataStoreUseCaseProvider.get(), this.navigationControllerProvider.get());
    }
}

/*
 * Dagger factory that builds a ShipDetailViewModel from two providers. get pulls both dependencies
 * from their providers on each call and passes them to newInstance, so each call yields a new view
 * model; whether the dependencies are shared depends on the providers' scopes. create only wraps
 * the providers, and newInstance builds the view model from dependencies already at hand.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.detail.shipment;

import dagger.internal.Factory;

import app.analytics.notifications.CopyTextToClipboardUseCase;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShipDetailViewModel_Factory implements Factory<ShipDetailViewModel> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CopyTextToClipboardUseCase> copyTextToClipboardUseCaseProvider;

  public ShipDetailViewModel_Factory(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CopyTextToClipboardUseCase> copyTextToClipboardUseCaseProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.copyTextToClipboardUseCaseProvider = copyTextToClipboardUseCaseProvider;
  }

  @Override
  public ShipDetailViewModel get() {
    // The providers are queried in constructor argument order, the disposable first and then the
    // use case.
    return newInstance(
        compositeDisposableProvider.get(), copyTextToClipboardUseCaseProvider.get());
  }

  public static ShipDetailViewModel_Factory create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CopyTextToClipboardUseCase> copyTextToClipboardUseCaseProvider) {
    return new ShipDetailViewModel_Factory(
        compositeDisposableProvider, copyTextToClipboardUseCaseProvider);
  }

  public static ShipDetailViewModel newInstance(
      CompositeDisposable compositeDisposable,
      CopyTextToClipboardUseCase copyTextToClipboardUseCase) {
    return new ShipDetailViewModel(compositeDisposable, copyTextToClipboardUseCase);
  }
}

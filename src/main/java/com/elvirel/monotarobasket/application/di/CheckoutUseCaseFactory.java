/*
 * Supplies a SyncWebDataStoreUseCase built by AppModule2.provideWebDataStoreSettingsController
 * from a WebDataStoreRepository. The factory keeps the module and a repository provider, and get
 * pulls the repository at call time. Both get and direct callers go through the static provide, so
 * the null check applies either way.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.WebDataStoreRepository;
import app.analytics.notifications.SyncWebDataStoreUseCase;

public final class CheckoutUseCaseFactory implements dagger.internal.Factory<SyncWebDataStoreUseCase> {
  private final AppModule2 component;

  private final javax.inject.Provider<WebDataStoreRepository> provider;

  public CheckoutUseCaseFactory(AppModule2 component,
      javax.inject.Provider<WebDataStoreRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public SyncWebDataStoreUseCase get() {
    // The provider is read on every call, not at construction.
    return provide(component, provider.get());
  }

  public static CheckoutUseCaseFactory create(AppModule2 component,
      javax.inject.Provider<WebDataStoreRepository> provider) {
    return new CheckoutUseCaseFactory(component, provider);
  }

  public static SyncWebDataStoreUseCase provide(AppModule2 component,
      WebDataStoreRepository repository) {
    SyncWebDataStoreUseCase useCase = component.provideWebDataStoreSettingsController(repository);
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}

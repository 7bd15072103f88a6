/*
 * Supplies a SetLocalAuthUseCase from AppModule2.provideEncryptedDataStoreEditor, given a
 * NotificationSettingsDataRepository. get resolves the repository through its provider each time
 * and delegates to the static provide, which throws NullPointerException on a null result.
 * ScreenViewModelFactory and CheckoutPresenterFactory also take a
 * NotificationSettingsDataRepository, and each passes it to a different module method.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.auth.biometric.usecase.SetLocalAuthUseCase;

public final class ScreenPresenterFactory implements dagger.internal.Factory<SetLocalAuthUseCase> {
  private final AppModule2 component;

  private final javax.inject.Provider<NotificationSettingsDataRepository> provider;

  public ScreenPresenterFactory(AppModule2 component,
      javax.inject.Provider<NotificationSettingsDataRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public SetLocalAuthUseCase get() {
    return provide(component, provider.get());
  }

  public static ScreenPresenterFactory create(AppModule2 component,
      javax.inject.Provider<NotificationSettingsDataRepository> provider) {
    return new ScreenPresenterFactory(component, provider);
  }

  public static SetLocalAuthUseCase provide(AppModule2 component,
      NotificationSettingsDataRepository repository) {
    SetLocalAuthUseCase useCase = component.provideEncryptedDataStoreEditor(repository);
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}

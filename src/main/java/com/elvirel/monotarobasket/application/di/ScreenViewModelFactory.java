/*
 * Supplies a SaveBiometricPasswordUseCase by passing a NotificationSettingsDataRepository and an
 * EncryptionHelper to AppModule2.provideEncryptedDataStore. Each input has its own provider, and
 * get resolves the repository first and the helper second on every call, then delegates to the
 * static provide. Callers that already hold both instances can call provide directly and get the
 * same null check.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.auth.biometric.usecase.SaveBiometricPasswordUseCase;

import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

public final class ScreenViewModelFactory implements dagger.internal.Factory<SaveBiometricPasswordUseCase> {
  private final AppModule2 component;

  private final javax.inject.Provider<NotificationSettingsDataRepository> provider;

  private final javax.inject.Provider<EncryptionHelper> secondProvider;

  public ScreenViewModelFactory(AppModule2 component,
      javax.inject.Provider<NotificationSettingsDataRepository> provider,
      javax.inject.Provider<EncryptionHelper> secondProvider) {
    this.component = component;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SaveBiometricPasswordUseCase get() {
    // If the repository provider throws, the EncryptionHelper provider is never called.
    return provide(component, provider.get(), secondProvider.get());
  }

  public static ScreenViewModelFactory create(AppModule2 component,
      javax.inject.Provider<NotificationSettingsDataRepository> provider,
      javax.inject.Provider<EncryptionHelper> secondProvider) {
    return new ScreenViewModelFactory(component, provider, secondProvider);
  }

  public static SaveBiometricPasswordUseCase provide(AppModule2 component,
      NotificationSettingsDataRepository deviceRepository, EncryptionHelper encryptionHelper) {
    SaveBiometricPasswordUseCase useCase = component.provideEncryptedDataStore(deviceRepository, encryptionHelper);
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}

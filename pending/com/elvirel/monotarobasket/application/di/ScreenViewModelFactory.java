package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.auth.biometric.usecase.SaveBiometricPasswordUseCase;

import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

public final class ScreenViewModelFactory implements c.b.c_2<SaveBiometricPasswordUseCase> {
  private final AppModule2 component;

  private final e.a.a_2<NotificationSettingsDataRepository> provider;

  private final e.a.a_2<EncryptionHelper> secondProvider;

  public ScreenViewModelFactory(AppModule2 component,
      e.a.a_2<NotificationSettingsDataRepository> provider,
      e.a.a_2<EncryptionHelper> secondProvider) {
    this.component = component;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SaveBiometricPasswordUseCase get() {
    return provide(component, provider.get(), secondProvider.get());
  }

  public static ScreenViewModelFactory create(AppModule2 component,
      e.a.a_2<NotificationSettingsDataRepository> provider,
      e.a.a_2<EncryptionHelper> secondProvider) {
    return new ScreenViewModelFactory(component, provider, secondProvider);
  }

  public static SaveBiometricPasswordUseCase provide(AppModule2 component,
      NotificationSettingsDataRepository deviceRepository, EncryptionHelper encryptionHelper) {
    SaveBiometricPasswordUseCase useCase = component.provideEncryptedDataStore(deviceRepository, encryptionHelper);
    c.b.e_2.e(useCase);
    return useCase;
  }
}

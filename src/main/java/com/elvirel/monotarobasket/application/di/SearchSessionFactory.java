/*
 * Supplies a CreateCipherUseCase from AppModule2.provideEncryptedDataStoreCrypto, given
 * notification settings data and an EncryptionHelper. get() resolves the two providers, the data
 * repository first, and hands them to the static provide(), which null-checks the module's result.
 * With no static create(), instances come only from the public constructor.
 */
package com.elvirel.monotarobasket.application.di;

import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

import app.auth.biometric.usecase.CreateCipherUseCase;
import app.data.repository.NotificationSettingsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSessionFactory implements Factory<CreateCipherUseCase> {
  private final AppModule2 module;

  private final Provider<NotificationSettingsDataRepository> dataStoreRepositoryProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public SearchSessionFactory(AppModule2 module,
      Provider<NotificationSettingsDataRepository> dataStoreRepositoryProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.module = module;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public CreateCipherUseCase get() {
    return provide(module, dataStoreRepositoryProvider.get(), encryptionHelperProvider.get());
  }

  public static CreateCipherUseCase provide(AppModule2 instance,
      NotificationSettingsDataRepository dataStoreRepository, EncryptionHelper encryptionHelper) {
    CreateCipherUseCase useCase = instance.provideEncryptedDataStoreCrypto(dataStoreRepository, encryptionHelper);
    // Throws NullPointerException if the module yields null.
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}

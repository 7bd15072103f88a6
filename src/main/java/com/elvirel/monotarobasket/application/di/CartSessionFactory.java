/*
 * Wires a DecryptPasswordUseCase from notification settings data and an EncryptionHelper by
 * delegating to AppModule2. The constructor stores both providers unresolved, and get() resolves
 * them, the data repository first and then the helper. The static provide() does the module call
 * and the null check, so it also serves callers that already hold both objects.
 */
package com.elvirel.monotarobasket.application.di;

import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

import app.auth.biometric.usecase.DecryptPasswordUseCase;
import app.data.repository.NotificationSettingsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies an DecryptPasswordUseCase from AppModule2.provideEncryptedDataStoreReaderWriter. Unlike
 * most factories in this package it has no static create(), so only the constructor builds
 * instances.
 */
public final class CartSessionFactory implements Factory<DecryptPasswordUseCase> {
  private final AppModule2 module;

  private final Provider<NotificationSettingsDataRepository> dataStoreRepositoryProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public CartSessionFactory(AppModule2 module,
      Provider<NotificationSettingsDataRepository> dataStoreRepositoryProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    this.module = module;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public DecryptPasswordUseCase get() {
    // Both dependencies are fetched afresh on every call; the factory keeps no built use case.
    return provide(module, dataStoreRepositoryProvider.get(), encryptionHelperProvider.get());
  }

  public static DecryptPasswordUseCase provide(AppModule2 instance,
      NotificationSettingsDataRepository dataStoreRepository, EncryptionHelper encryptionHelper) {
    DecryptPasswordUseCase useCase = instance.provideEncryptedDataStoreReaderWriter(dataStoreRepository, encryptionHelper);
    // Throws NullPointerException when the module yields null.
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}

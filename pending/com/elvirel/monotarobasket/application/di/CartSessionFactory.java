package com.elvirel.monotarobasket.application.di;

import com.elvirel.monotarobasket.infrastructure.common.EncryptionHelper;

import app.auth.biometric.usecase.EncryptPasswordUseCase;
import app.data.repository.NotificationSettingsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies an EncryptPasswordUseCase from AppModule2.provideEncryptedDataStoreReaderWriter. Unlike
 * most factories in this package it has no static create(), so only the constructor builds
 * instances.
 */
public final class CartSessionFactory implements Factory<EncryptPasswordUseCase> {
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
  public EncryptPasswordUseCase get() {
    return provide(module, dataStoreRepositoryProvider.get(), encryptionHelperProvider.get());
  }

  /**
   * Argument order is the data store repository first and the encryption helper second, matching
   * the module method.
   */
  public static EncryptPasswordUseCase provide(AppModule2 instance,
      NotificationSettingsDataRepository dataStoreRepository, EncryptionHelper encryptionHelper) {
    EncryptPasswordUseCase useCase = instance.provideEncryptedDataStoreReaderWriter(dataStoreRepository, encryptionHelper);
    c.b.e_2.e(useCase);
    return useCase;
  }
}

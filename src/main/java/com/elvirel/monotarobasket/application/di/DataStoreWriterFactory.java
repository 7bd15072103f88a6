/*
 * Supplies LocalAuthEnabledUseCase: get() takes a NotificationSettingsDataRepository from its
 * provider and passes it to AppModule2.provideDataStoreWriter, which returns a newly built use
 * case.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.auth.biometric.usecase.LocalAuthEnabledUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataStoreWriterFactory implements Factory<LocalAuthEnabledUseCase> {
  private final AppModule2 module;

  private final Provider<NotificationSettingsDataRepository> dataStoreProvider;

  public DataStoreWriterFactory(AppModule2 module,
      Provider<NotificationSettingsDataRepository> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocalAuthEnabledUseCase get() {
    // The repository provider is consulted on every call, so a provider that returns different
    // instances gives each use case its own repository.
    return proxyProvideDataStoreWriter(module, dataStoreProvider.get());
  }

  public static DataStoreWriterFactory create(AppModule2 module,
      Provider<NotificationSettingsDataRepository> dataStoreProvider) {
    return new DataStoreWriterFactory(module, dataStoreProvider);
  }

  public static LocalAuthEnabledUseCase proxyProvideDataStoreWriter(AppModule2 instance,
      NotificationSettingsDataRepository dataStoreDataSource) {
    // provideDataStoreWriter constructs with new, so checkNotNullFromProvides simply passes the
    // object through.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStoreWriter(dataStoreDataSource));
  }
}

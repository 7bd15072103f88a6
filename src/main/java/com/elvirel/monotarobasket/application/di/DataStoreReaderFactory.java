/*
 * Produces a LocalAuthStatusUseCase on each get(): the NotificationSettingsDataRepository is
 * fetched from its provider and passed with the AppModule2 instance to provideDataStoreReader,
 * which constructs a new use case around it.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.auth.biometric.usecase.LocalAuthStatusUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataStoreReaderFactory implements Factory<LocalAuthStatusUseCase> {
  private final AppModule2 module;

  private final Provider<NotificationSettingsDataRepository> dataStoreProvider;

  public DataStoreReaderFactory(AppModule2 module,
      Provider<NotificationSettingsDataRepository> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LocalAuthStatusUseCase get() {
    // No caching: two get() calls return two distinct use cases, which share a repository only if
    // the provider returns the same one.
    return proxyProvideDataStoreReader(module, dataStoreProvider.get());
  }

  public static DataStoreReaderFactory create(AppModule2 module,
      Provider<NotificationSettingsDataRepository> dataStoreProvider) {
    return new DataStoreReaderFactory(module, dataStoreProvider);
  }

  public static LocalAuthStatusUseCase proxyProvideDataStoreReader(AppModule2 instance,
      NotificationSettingsDataRepository dataStoreDataSource) {
    // The non-null check cannot trip, since provideDataStoreReader always returns a newly
    // constructed object.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStoreReader(dataStoreDataSource));
  }
}

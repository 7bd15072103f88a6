/*
 * Supplies DeepLinkStatusUseCase: get() fetches a NotificationSettingsDataRepository and the
 * static proxy routes it through AppModule2.provideDataStoreSource, which wraps it in a new use
 * case.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.deeplink.usecase.DeepLinkStatusUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataStoreSourceFactory implements Factory<DeepLinkStatusUseCase> {
  private final AppModule2 module;

  private final Provider<NotificationSettingsDataRepository> dataStoreProvider;

  public DataStoreSourceFactory(AppModule2 module,
      Provider<NotificationSettingsDataRepository> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DeepLinkStatusUseCase get() {
    // Each call fetches the repository again and returns a new DeepLinkStatusUseCase; nothing is
    // kept between calls.
    return proxyProvideDataStoreSource(module, dataStoreProvider.get());
  }

  public static DataStoreSourceFactory create(AppModule2 module,
      Provider<NotificationSettingsDataRepository> dataStoreProvider) {
    return new DataStoreSourceFactory(module, dataStoreProvider);
  }

  public static DeepLinkStatusUseCase proxyProvideDataStoreSource(AppModule2 instance,
      NotificationSettingsDataRepository dataStoreDataSource) {
    // The static proxy lets callers holding a module and repository skip the Provider; the null
    // check always passes for this provider.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStoreSource(dataStoreDataSource));
  }
}

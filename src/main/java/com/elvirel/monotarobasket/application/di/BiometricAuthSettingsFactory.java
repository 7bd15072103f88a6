/*
 * Supplies a DeepLinkParamsUseCase by reading one NotificationSettingsDataRepository from its
 * provider and passing it to AppModule2.provideDataStoreEditor.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.deeplink.usecase.DeepLinkParamsUseCase;

public final class BiometricAuthSettingsFactory implements dagger.internal.Factory<DeepLinkParamsUseCase> {
  private final AppModule2 module;

  private final javax.inject.Provider<NotificationSettingsDataRepository> repositoryProvider;

  public BiometricAuthSettingsFactory(AppModule2 module,
      javax.inject.Provider<NotificationSettingsDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeepLinkParamsUseCase get() {
    // The repository provider is asked on every get call, and this factory keeps no instance of
    // its own.
    return provideUseCase(module, repositoryProvider.get());
  }

  public static BiometricAuthSettingsFactory create(AppModule2 module,
      javax.inject.Provider<NotificationSettingsDataRepository> repositoryProvider) {
    return new BiometricAuthSettingsFactory(module, repositoryProvider);
  }

  /**
   * Static entry for callers that already hold the repository; it throws if provideDataStoreEditor
   * returns null.
   */
  public static DeepLinkParamsUseCase provideUseCase(AppModule2 instance,
      NotificationSettingsDataRepository repository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDataStoreEditor(repository));
  }
}

/*
 * Supplies a BarcodeSource by passing the DeviceRepository from its provider to
 * AppModule2.provideDeviceSettingsController.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.DeviceRepository;
import app.analytics.notifications.BarcodeSource;

public final class RequireToAllowPushNotificationUseCaseFactory implements dagger.internal.Factory<BarcodeSource> {
  private final AppModule2 module;

  private final javax.inject.Provider<DeviceRepository> repositoryProvider;

  public RequireToAllowPushNotificationUseCaseFactory(AppModule2 module,
      javax.inject.Provider<DeviceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BarcodeSource get() {
    // Each get call asks the provider again, so which repository instance arrives depends on how
    // that provider is scoped.
    return provideUseCase(module, repositoryProvider.get());
  }

  public static RequireToAllowPushNotificationUseCaseFactory create(AppModule2 module,
      javax.inject.Provider<DeviceRepository> repositoryProvider) {
    return new RequireToAllowPushNotificationUseCaseFactory(module, repositoryProvider);
  }

  public static BarcodeSource provideUseCase(AppModule2 instance,
      DeviceRepository repository) {
    // A null from provideDeviceSettingsController is turned into an exception instead of being
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceSettingsController(repository));
  }
}

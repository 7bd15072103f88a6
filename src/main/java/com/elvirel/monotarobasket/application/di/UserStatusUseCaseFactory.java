/*
 * Supplies a DeviceUriSource by passing the DeviceRepository from its provider to
 * AppModule2.provideDeviceInfoController. RequireToAllowPushNotificationUseCaseFactory takes the
 * same repository type but calls provideDeviceSettingsController instead.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.DeviceRepository;
import app.device.source.DeviceUriSource;

public final class UserStatusUseCaseFactory implements dagger.internal.Factory<DeviceUriSource> {
  private final AppModule2 module;

  private final javax.inject.Provider<DeviceRepository> repositoryProvider;

  public UserStatusUseCaseFactory(AppModule2 module,
      javax.inject.Provider<DeviceRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceUriSource get() {
    // The provider is read on each call, and nothing is cached between calls.
    return provideUseCase(module, repositoryProvider.get());
  }

  public static UserStatusUseCaseFactory create(AppModule2 module,
      javax.inject.Provider<DeviceRepository> repositoryProvider) {
    return new UserStatusUseCaseFactory(module, repositoryProvider);
  }

  public static DeviceUriSource provideUseCase(AppModule2 instance,
      DeviceRepository repository) {
    // Throws if provideDeviceInfoController returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoController(repository));
  }
}

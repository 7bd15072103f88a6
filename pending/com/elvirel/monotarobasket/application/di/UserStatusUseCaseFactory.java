package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.device.source.DeviceUriSource;

/**
 * Provides a DeviceUriSource via AppModule2.provideDeviceInfoController. It takes the same
 * repository type as BiometricAuthSettingsFactory.
 */
public final class UserStatusUseCaseFactory implements c.b.c_2<DeviceUriSource> {
  private final AppModule2 module;

  private final e.a.a_2<NotificationSettingsDataRepository> repositoryProvider;

  public UserStatusUseCaseFactory(AppModule2 module,
      e.a.a_2<NotificationSettingsDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Fetches the repository on each call and keeps nothing between calls.
   */
  @Override
  public DeviceUriSource get() {
    return provideUseCase(module, repositoryProvider.get());
  }

  public static UserStatusUseCaseFactory create(AppModule2 module,
      e.a.a_2<NotificationSettingsDataRepository> repositoryProvider) {
    return new UserStatusUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static, so callers with a repository in hand can skip the factory instance.
   */
  public static DeviceUriSource provideUseCase(AppModule2 instance,
      NotificationSettingsDataRepository repository) {
    return c.b.e_2.e(instance.provideDeviceInfoController(repository));
  }
}

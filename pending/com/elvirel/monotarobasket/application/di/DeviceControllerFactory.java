package com.elvirel.monotarobasket.application.di;

import app.data.source.DeviceRepository;
import basket.core.app.domain.usecase.AuthTokenSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AuthTokenSource through AppModule2.provideDeviceController. The DeviceRepository is
 * requested from its provider on every get().
 */
public final class DeviceControllerFactory implements Factory<AuthTokenSource> {
  private final AppModule2 module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public DeviceControllerFactory(AppModule2 module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public AuthTokenSource get() {
    return proxyProvideDeviceController(module, deviceRepositoryProvider.get());
  }

  public static DeviceControllerFactory create(AppModule2 module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new DeviceControllerFactory(module, deviceRepositoryProvider);
  }

  public static AuthTokenSource proxyProvideDeviceController(AppModule2 instance,
      DeviceRepository deviceRepository) {
    // A null from the module method fails here with NullPointerException instead of propagating.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceController(deviceRepository));
  }
}

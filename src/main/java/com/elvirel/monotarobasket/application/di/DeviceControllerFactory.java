/*
 * Builds DeviceSpeechTextSource objects on demand: the static proxy feeds a DeviceRepository into
 * AppModule2.provideDeviceController, so every value returned as SpeechTextSource is a new
 * DeviceSpeechTextSource.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.DeviceRepository;
import app.analytics.notifications.SpeechTextSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies SpeechTextSource through AppModule2.provideDeviceController. The DeviceRepository is
 * requested from its provider on every get().
 */
public final class DeviceControllerFactory implements Factory<SpeechTextSource> {
  private final AppModule2 module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public DeviceControllerFactory(AppModule2 module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public SpeechTextSource get() {
    // Fetches the repository before calling the proxy; nothing is cached, so each get() yields a
    // distinct object.
    return proxyProvideDeviceController(module, deviceRepositoryProvider.get());
  }

  public static DeviceControllerFactory create(AppModule2 module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    // Equivalent to the constructor; the provider is stored and not called until get().
    return new DeviceControllerFactory(module, deviceRepositoryProvider);
  }

  public static SpeechTextSource proxyProvideDeviceController(AppModule2 instance,
      DeviceRepository deviceRepository) {
    // checkNotNullFromProvides passes the value through unchanged when non-null, which always
    // holds for this provider.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceController(deviceRepository));
  }
}

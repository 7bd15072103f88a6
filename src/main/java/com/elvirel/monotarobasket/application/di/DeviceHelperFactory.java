/*
 * Connects a DeviceRepository provider to AppModule2.provideDeviceHelper: get() obtains the
 * repository and the proxy returns the new GooglePlayServiceSourceImpl that provideDeviceHelper
 * constructs around it.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.DeviceRepository;
import app.analytics.notifications.GooglePlayServiceSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GooglePlayServiceSource through AppModule2.provideDeviceHelper. Every get() fetches a
 * repository and builds a new DeviceHelperImpl around it.
 */
public final class DeviceHelperFactory implements Factory<GooglePlayServiceSource> {
  private final AppModule2 module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public DeviceHelperFactory(AppModule2 module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public GooglePlayServiceSource get() {
    // The repository is fetched on every call, so each GooglePlayServiceSource returned wraps
    // whatever instance the provider gives at that moment.
    return proxyProvideDeviceHelper(module, deviceRepositoryProvider.get());
  }

  public static DeviceHelperFactory create(AppModule2 module,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new DeviceHelperFactory(module, deviceRepositoryProvider);
  }

  public static GooglePlayServiceSource proxyProvideDeviceHelper(AppModule2 instance,
      DeviceRepository deviceRepository) {
    // Throws NullPointerException on a null provider result; since provideDeviceHelper always
    // constructs a new object, it passes here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceHelper(deviceRepository));
  }
}

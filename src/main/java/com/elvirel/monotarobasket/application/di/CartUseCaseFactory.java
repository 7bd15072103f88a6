/*
 * Supplies a DeviceFlagSource by resolving a DeviceRepository from its provider and handing it to
 * AppModule2.provideDeviceInfoSource. The instance made through create defers that lookup to each
 * get call, and the static provide does the same work when the repository is already resolved.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.DeviceRepository;
import app.device.source.DeviceFlagSource;

public final class CartUseCaseFactory implements dagger.internal.Factory<DeviceFlagSource> {
  private final AppModule2 component;

  private final javax.inject.Provider<DeviceRepository> provider;

  public CartUseCaseFactory(AppModule2 component, javax.inject.Provider<DeviceRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public DeviceFlagSource get() {
    return provide(component, provider.get());
  }

  public static CartUseCaseFactory create(AppModule2 component,
      javax.inject.Provider<DeviceRepository> provider) {
    return new CartUseCaseFactory(component, provider);
  }

  public static DeviceFlagSource provide(AppModule2 component, DeviceRepository controller) {
    DeviceFlagSource source = component.provideDeviceInfoSource(controller);
    // Null from the module becomes a NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

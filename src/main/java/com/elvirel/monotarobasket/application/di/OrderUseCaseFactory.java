/*
 * Supplies a ShareContentSource from AppModule2.provideDeviceTokenController, built from a
 * DeviceRepository. get resolves the repository through its provider on each call and delegates to
 * the static provide, which rejects a null result. CartUseCaseFactory takes the same
 * DeviceRepository input but calls a different module method.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.DeviceRepository;
import app.analytics.notifications.ShareContentSource;

public final class OrderUseCaseFactory implements dagger.internal.Factory<ShareContentSource> {
  private final AppModule2 component;

  private final javax.inject.Provider<DeviceRepository> provider;

  public OrderUseCaseFactory(AppModule2 component, javax.inject.Provider<DeviceRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public ShareContentSource get() {
    return provide(component, provider.get());
  }

  public static OrderUseCaseFactory create(AppModule2 component,
      javax.inject.Provider<DeviceRepository> provider) {
    return new OrderUseCaseFactory(component, provider);
  }

  public static ShareContentSource provide(AppModule2 component, DeviceRepository deviceGateway) {
    ShareContentSource source = component.provideDeviceTokenController(deviceGateway);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

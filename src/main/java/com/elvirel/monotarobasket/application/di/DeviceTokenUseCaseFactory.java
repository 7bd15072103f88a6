/*
 * Supplies a PushNotificationCheckSource by passing the PushNotificationCheckRepository from its
 * provider to AppModule2.providePushNotificationCheckController.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.PushNotificationCheckRepository;
import app.analytics.notifications.PushNotificationCheckSource;

public final class DeviceTokenUseCaseFactory implements dagger.internal.Factory<PushNotificationCheckSource> {
  private final AppModule2 module;

  /**
   * Provides the PushNotificationCheckRepository argument; it is read once per get call and never
   * cached.
   */
  private final javax.inject.Provider<PushNotificationCheckRepository> useCaseProvider;

  public DeviceTokenUseCaseFactory(AppModule2 module,
      javax.inject.Provider<PushNotificationCheckRepository> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public PushNotificationCheckSource get() {
    return provideUseCase(module, useCaseProvider.get());
  }

  public static DeviceTokenUseCaseFactory create(AppModule2 module,
      javax.inject.Provider<PushNotificationCheckRepository> useCaseProvider) {
    return new DeviceTokenUseCaseFactory(module, useCaseProvider);
  }

  public static PushNotificationCheckSource provideUseCase(AppModule2 instance,
      PushNotificationCheckRepository useCase) {
    // Rejects a null result from the module method with an exception, so get never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePushNotificationCheckController(useCase));
  }
}

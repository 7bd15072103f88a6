package com.elvirel.monotarobasket.application.di;

import app.data.source.PushNotificationRepository;
import basket.core.app.domain.usecase.NotificationSendSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NotificationSendSource through AppModule2.providePushNotificationController. The
 * repository is requested from its provider on every get().
 */
public final class PushNotificationControllerFactory implements Factory<NotificationSendSource> {
  private final AppModule2 module;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  public PushNotificationControllerFactory(AppModule2 module,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    this.module = module;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
  }

  @Override
  public NotificationSendSource get() {
    return proxyProvidePushNotificationController(module, pushNotificationRepositoryProvider.get());
  }

  public static NotificationSendSource proxyProvidePushNotificationController(AppModule2 instance,
      PushNotificationRepository pushNotificationRepository) {
    // A null result from the module method throws NullPointerException here instead of being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationController(pushNotificationRepository));
  }
}

/*
 * Turns a PushNotificationRepository provider into NotificationSender objects: get() fetches the
 * repository and the static proxy calls AppModule2.providePushNotificationController, which
 * constructs a new NotificationSenderImpl.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.PushNotificationRepository;
import app.analytics.notifications.NotificationSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NotificationSender through AppModule2.providePushNotificationController. The
 * repository is requested from its provider on every get().
 */
public final class PushNotificationControllerFactory implements Factory<NotificationSender> {
  private final AppModule2 module;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  public PushNotificationControllerFactory(AppModule2 module,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    this.module = module;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
  }

  @Override
  public NotificationSender get() {
    // Nothing is cached, so each get() returns a distinct NotificationSenderImpl, possibly over a
    // shared repository.
    return proxyProvidePushNotificationController(module, pushNotificationRepositoryProvider.get());
  }

  public static NotificationSender proxyProvidePushNotificationController(AppModule2 instance,
      PushNotificationRepository pushNotificationRepository) {
    // Because a new object is always constructed, checkNotNullFromProvides never throws for this
    // provider.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationController(pushNotificationRepository));
  }
}

/*
 * Turns a NotificationManagerCompat into a PushNotificationCheckRepository by passing it to
 * AppModule.provideNotificationRepository. The factory stores the module and a manager provider at
 * construction, and get resolves the manager each time it is called before delegating to the
 * static provide. A null repository from the module stops the call with NullPointerException
 * instead of reaching the caller.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.PushNotificationCheckRepository;

/**
 * Supplies PushNotificationCheckRepository from AppModule, fed by a provider of
 * androidx.core.app.NotificationManagerCompat.
 */
public final class NotificationGatewayFactory implements dagger.internal.Factory<PushNotificationCheckRepository> {
  private final AppModule component;

  private final javax.inject.Provider<androidx.core.app.NotificationManagerCompat> provider;

  public NotificationGatewayFactory(AppModule component,
      javax.inject.Provider<androidx.core.app.NotificationManagerCompat> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PushNotificationCheckRepository get() {
    // The manager is fetched per call, so the factory never holds one itself.
    return provide(component, provider.get());
  }

  public static NotificationGatewayFactory create(AppModule component,
      javax.inject.Provider<androidx.core.app.NotificationManagerCompat> provider) {
    return new NotificationGatewayFactory(component, provider);
  }

  /**
   * Can be called directly when the androidx.core.app.NotificationManagerCompat instance is already at hand.
   */
  public static PushNotificationCheckRepository provide(AppModule component,
      androidx.core.app.NotificationManagerCompat notificationManager) {
    PushNotificationCheckRepository repository = component.provideNotificationRepository(notificationManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

package com.elvirel.monotarobasket.application.di;

import app.data.source.PushNotificationCheckRepository;

/**
 * Supplies PushNotificationCheckRepository from AppModule, fed by a provider of
 * androidx.core.app.n.
 */
public final class NotificationGatewayFactory implements c.b.c_2<PushNotificationCheckRepository> {
  private final AppModule component;

  private final e.a.a_2<androidx.core.app.n> provider;

  public NotificationGatewayFactory(AppModule component,
      e.a.a_2<androidx.core.app.n> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PushNotificationCheckRepository get() {
    return provide(component, provider.get());
  }

  public static NotificationGatewayFactory create(AppModule component,
      e.a.a_2<androidx.core.app.n> provider) {
    return new NotificationGatewayFactory(component, provider);
  }

  /**
   * Can be called directly when the androidx.core.app.n instance is already at hand.
   */
  public static PushNotificationCheckRepository provide(AppModule component,
      androidx.core.app.n notificationManager) {
    PushNotificationCheckRepository repository = component.provideNotificationRepository(notificationManager);
    c.b.e_2.e(repository);
    return repository;
  }
}

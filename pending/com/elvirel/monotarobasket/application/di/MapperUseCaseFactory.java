package com.elvirel.monotarobasket.application.di;

import app.data.source.PushNotificationRepository;
import app.analytics.notifications.PushTokenSource;

/**
 * Supplies PushTokenSource via AppModule2.providePushNotificationHandler. It takes the same
 * PushNotificationRepository input type as ItemUseCaseFactory.
 */
public final class MapperUseCaseFactory implements c.b.c_2<PushTokenSource> {
  private final AppModule2 component;

  private final e.a.a_2<PushNotificationRepository> provider;

  public MapperUseCaseFactory(AppModule2 component,
      e.a.a_2<PushNotificationRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PushTokenSource get() {
    return provide(component, provider.get());
  }

  public static MapperUseCaseFactory create(AppModule2 component,
      e.a.a_2<PushNotificationRepository> provider) {
    return new MapperUseCaseFactory(component, provider);
  }

  public static PushTokenSource provide(AppModule2 component,
      PushNotificationRepository deviceRepository) {
    PushTokenSource source = component.providePushNotificationHandler(deviceRepository);
    c.b.e_2.e(source);
    return source;
  }
}

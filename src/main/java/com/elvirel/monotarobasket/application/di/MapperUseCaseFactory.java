/*
 * Supplies a PushTokenSource from AppModule2.providePushNotificationHandler, fed by a
 * PushNotificationRepository. The repository comes from a provider read on each get call. get
 * hands it to the static provide, which also serves callers holding a resolved repository and
 * throws NullPointerException on a null result.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.PushNotificationRepository;
import app.analytics.notifications.PushTokenSource;

public final class MapperUseCaseFactory implements dagger.internal.Factory<PushTokenSource> {
  private final AppModule2 component;

  private final javax.inject.Provider<PushNotificationRepository> provider;

  public MapperUseCaseFactory(AppModule2 component,
      javax.inject.Provider<PushNotificationRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PushTokenSource get() {
    // No result is cached between calls.
    return provide(component, provider.get());
  }

  public static MapperUseCaseFactory create(AppModule2 component,
      javax.inject.Provider<PushNotificationRepository> provider) {
    return new MapperUseCaseFactory(component, provider);
  }

  public static PushTokenSource provide(AppModule2 component,
      PushNotificationRepository deviceRepository) {
    PushTokenSource source = component.providePushNotificationHandler(deviceRepository);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

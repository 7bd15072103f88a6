/*
 * Produces a PushNotificationEnabledUseCase from a PushNotificationRepository, looking the
 * repository up through its provider each time get runs rather than when the factory is built.
 * Both paths end in the static provide, which refuses a null result from the module by throwing
 * NullPointerException.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.PushNotificationRepository;
import app.analytics.notifications.PushNotificationEnabledUseCase;

/**
 * Supplies PushNotificationEnabledUseCase via AppModule2.providePushNotificationTokenController from a
 * PushNotificationRepository provider.
 */
public final class ItemUseCaseFactory implements dagger.internal.Factory<PushNotificationEnabledUseCase> {
  private final AppModule2 component;

  private final javax.inject.Provider<PushNotificationRepository> provider;

  public ItemUseCaseFactory(AppModule2 component,
      javax.inject.Provider<PushNotificationRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PushNotificationEnabledUseCase get() {
    // The repository passed in is whatever the provider hands out on this call.
    return provide(component, provider.get());
  }

  public static ItemUseCaseFactory create(AppModule2 component,
      javax.inject.Provider<PushNotificationRepository> provider) {
    return new ItemUseCaseFactory(component, provider);
  }

  public static PushNotificationEnabledUseCase provide(AppModule2 component,
      PushNotificationRepository repository) {
    PushNotificationEnabledUseCase useCase = component.providePushNotificationTokenController(repository);
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}

package com.elvirel.monotarobasket.application.di;

import app.data.source.PushNotificationRepository;
import app.basket.core.domain.usecase.PushNotificationUseCase;

/**
 * Supplies PushNotificationUseCase via AppModule2.providePushNotificationTokenController from a
 * PushNotificationRepository provider.
 */
public final class ItemUseCaseFactory implements c.b.c_2<PushNotificationUseCase> {
  private final AppModule2 component;

  private final e.a.a_2<PushNotificationRepository> provider;

  public ItemUseCaseFactory(AppModule2 component,
      e.a.a_2<PushNotificationRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PushNotificationUseCase get() {
    return provide(component, provider.get());
  }

  public static ItemUseCaseFactory create(AppModule2 component,
      e.a.a_2<PushNotificationRepository> provider) {
    return new ItemUseCaseFactory(component, provider);
  }

  /**
   * Static entry point for callers that already hold the repository.
   */
  public static PushNotificationUseCase provide(AppModule2 component,
      PushNotificationRepository repository) {
    PushNotificationUseCase useCase = component.providePushNotificationTokenController(repository);
    c.b.e_2.e(useCase);
    return useCase;
  }
}

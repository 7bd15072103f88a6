package com.elvirel.monotarobasket.application.di;

import app.data.source.NotificationCategoryRepository;
import app.data.source.PushNotificationCheckRepository;
import app.analytics.notifications.NotificationInfoUseCase;

/**
 * Supplies NotificationInfoUseCase from two repositories via
 * AppModule2.providePushNotificationCheckSettingsController.
 */
public final class ManagerFactory implements c.b.c_2<NotificationInfoUseCase> {
  private final AppModule2 component;

  private final e.a.a_2<PushNotificationCheckRepository> provider;

  private final e.a.a_2<NotificationCategoryRepository> secondProvider;

  public ManagerFactory(AppModule2 component, e.a.a_2<PushNotificationCheckRepository> provider,
      e.a.a_2<NotificationCategoryRepository> secondProvider) {
    this.component = component;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public NotificationInfoUseCase get() {
    return provide(component, provider.get(), secondProvider.get());
  }

  public static ManagerFactory create(AppModule2 component,
      e.a.a_2<PushNotificationCheckRepository> provider,
      e.a.a_2<NotificationCategoryRepository> secondProvider) {
    return new ManagerFactory(component, provider, secondProvider);
  }

  /**
   * Argument order matches the module method: the check repository first, the category repository
   * second.
   */
  public static NotificationInfoUseCase provide(AppModule2 component,
      PushNotificationCheckRepository repository, NotificationCategoryRepository categoryRepository) {
    NotificationInfoUseCase useCase = component.providePushNotificationCheckSettingsController(repository, categoryRepository);
    c.b.e_2.e(useCase);
    return useCase;
  }
}

/*
 * Supplies a NotificationInfoUseCase by combining a PushNotificationCheckRepository and a
 * NotificationCategoryRepository in AppModule2.providePushNotificationCheckUseCase. The provider
 * field holds the check repository and secondProvider the category repository, in the module's
 * argument order. get resolves both on every call before delegating to the static provide, which
 * direct callers can use with resolved instances.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.NotificationCategoryRepository;
import app.data.source.PushNotificationCheckRepository;
import app.analytics.notifications.NotificationInfoUseCase;

public final class ManagerFactory implements dagger.internal.Factory<NotificationInfoUseCase> {
  private final AppModule2 component;

  private final javax.inject.Provider<PushNotificationCheckRepository> provider;

  private final javax.inject.Provider<NotificationCategoryRepository> secondProvider;

  public ManagerFactory(AppModule2 component, javax.inject.Provider<PushNotificationCheckRepository> provider,
      javax.inject.Provider<NotificationCategoryRepository> secondProvider) {
    this.component = component;
    this.provider = provider;
    this.secondProvider = secondProvider;
  }

  @Override
  public NotificationInfoUseCase get() {
    // provider is read before secondProvider, so if the first throws, the second is never asked.
    return provide(component, provider.get(), secondProvider.get());
  }

  public static ManagerFactory create(AppModule2 component,
      javax.inject.Provider<PushNotificationCheckRepository> provider,
      javax.inject.Provider<NotificationCategoryRepository> secondProvider) {
    return new ManagerFactory(component, provider, secondProvider);
  }

  public static NotificationInfoUseCase provide(AppModule2 component,
      PushNotificationCheckRepository repository, NotificationCategoryRepository categoryRepository) {
    NotificationInfoUseCase useCase = component.providePushNotificationCheckUseCase(repository, categoryRepository);
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}

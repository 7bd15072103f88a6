/*
 * Produces an ObservableFlag for injection by calling
 * AppModule2.providePushNotificationSettingsController with a push notification repository, an
 * order source and notification settings data. The three providers are stored at construction and
 * resolved only when get() runs, in argument order. The static provide() then calls the module and
 * refuses a null result. create() only wraps the constructor.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.OrderSource;
import app.data.source.PushNotificationRepository;
import app.analytics.notifications.ObservableFlag;
import app.data.repository.NotificationSettingsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketRepositoryFactory implements Factory<ObservableFlag> {
  private final AppModule2 module;

  private final Provider<PushNotificationRepository> firstProvider;

  private final Provider<OrderSource> secondProvider;

  private final Provider<NotificationSettingsDataRepository> thirdProvider;

  public BasketRepositoryFactory(AppModule2 module,
      Provider<PushNotificationRepository> firstProvider, Provider<OrderSource> secondProvider,
      Provider<NotificationSettingsDataRepository> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public ObservableFlag get() {
    // Each call resolves all three providers again and calls the module anew; nothing is cached in
    // this factory.
    return provide(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static BasketRepositoryFactory create(AppModule2 module,
      Provider<PushNotificationRepository> firstProvider, Provider<OrderSource> secondProvider,
      Provider<NotificationSettingsDataRepository> thirdProvider) {
    return new BasketRepositoryFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static ObservableFlag provide(AppModule2 instance, PushNotificationRepository first,
      OrderSource second, NotificationSettingsDataRepository third) {
    ObservableFlag flag = instance.providePushNotificationSettingsController(first, second, third);
    // NullPointerException is thrown here if the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(flag);
    return flag;
  }
}

/*
 * Supplies an AppVersionChecker built by AppModule2.provideUserNotificationController from the
 * NotificationCategoryRepository read from addressProvider. get() fetches that repository on each
 * call and delegates to the static provideShipping. CheckoutFactory2 also takes a
 * NotificationCategoryRepository, but as one of three inputs.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.NotificationCategoryRepository;
import app.analytics.notifications.AppVersionChecker;

public final class ShippingFactory implements dagger.internal.Factory<AppVersionChecker> {
  private final AppModule2 module;

  private final javax.inject.Provider<NotificationCategoryRepository> addressProvider;

  public ShippingFactory(AppModule2 module,
      javax.inject.Provider<NotificationCategoryRepository> addressProvider) {
    this.module = module;
    this.addressProvider = addressProvider;
  }

  @Override
  public AppVersionChecker get() {
    // Nothing is cached here, so each call reads the provider and asks the module again.
    return provideShipping(module, addressProvider.get());
  }

  public static ShippingFactory create(AppModule2 module,
      javax.inject.Provider<NotificationCategoryRepository> addressProvider) {
    return new ShippingFactory(module, addressProvider);
  }

  public static AppVersionChecker provideShipping(AppModule2 instance,
      NotificationCategoryRepository address) {
    AppVersionChecker checker = instance.provideUserNotificationController(address);
    // A null checker throws NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(checker);
    return checker;
  }
}

/*
 * Builds an AppVersionSource for injection by passing an AppVersionCheckRepository and a
 * NotificationCategoryRepository to AppModule2.provideAppVersionCheckController. Providers are
 * held unresolved until get(). get() resolves the version-check repository first, then the
 * category repository, and hands both to the static provide().
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.AppVersionCheckRepository;
import app.data.source.NotificationCategoryRepository;
import app.analytics.notifications.AppVersionSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutFactory implements Factory<AppVersionSource> {
  private final AppModule2 module;

  private final Provider<AppVersionCheckRepository> firstProvider;

  private final Provider<NotificationCategoryRepository> secondProvider;

  public CheckoutFactory(AppModule2 module, Provider<AppVersionCheckRepository> firstProvider,
      Provider<NotificationCategoryRepository> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AppVersionSource get() {
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static CheckoutFactory create(AppModule2 module,
      Provider<AppVersionCheckRepository> firstProvider,
      Provider<NotificationCategoryRepository> secondProvider) {
    return new CheckoutFactory(module, firstProvider, secondProvider);
  }

  public static AppVersionSource provide(AppModule2 instance, AppVersionCheckRepository first,
      NotificationCategoryRepository second) {
    AppVersionSource controller = instance.provideAppVersionCheckController(first, second);
    // Throws NullPointerException if the module returns null, so injected code can rely on a
    // non-null controller.
    dagger.internal.Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}

/*
 * Wraps a UserStatusRepository into a UserStatusSource through
 * AppModule2.provideUserStatusController. The provider taken here matches CartStorageFactory's
 * output type. get() resolves the repository lazily, and the static provide() null-checks the
 * result.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.UserStatusRepository;
import app.analytics.notifications.UserStatusSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFactory implements Factory<UserStatusSource> {
  private final AppModule2 module;

  private final Provider<UserStatusRepository> userStatusRepositoryProvider;

  public UserFactory(AppModule2 module,
      Provider<UserStatusRepository> userStatusRepositoryProvider) {
    this.module = module;
    this.userStatusRepositoryProvider = userStatusRepositoryProvider;
  }

  @Override
  public UserStatusSource get() {
    return provide(module, userStatusRepositoryProvider.get());
  }

  public static UserFactory create(AppModule2 module,
      Provider<UserStatusRepository> userStatusRepositoryProvider) {
    return new UserFactory(module, userStatusRepositoryProvider);
  }

  public static UserStatusSource provide(AppModule2 instance,
      UserStatusRepository userStatusRepository) {
    UserStatusSource controller = instance.provideUserStatusController(userStatusRepository);
    // NullPointerException here means the module returned null.
    dagger.internal.Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}

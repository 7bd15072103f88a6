/*
 * Supplies the analytics-package UserStatusRepository by passing the data-package
 * UserStatusRepository from its provider to AppModule2.provideUserStatusReader, which wraps it in
 * a new UserStatusManager.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.UserStatusRepository;
import app.analytics.notifications.UserStatusSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Two types share the simple name UserStatusRepository: the imported one is the input, and the
 * fully qualified one is what this factory produces.
 */
public final class UserStatusControllerFactory implements Factory<app.analytics.notifications.UserStatusRepository> {
  private final AppModule2 module;

  private final Provider<UserStatusRepository> userStatusRepositoryProvider;

  public UserStatusControllerFactory(AppModule2 module,
      Provider<UserStatusRepository> userStatusRepositoryProvider) {
    this.module = module;
    this.userStatusRepositoryProvider = userStatusRepositoryProvider;
  }

  @Override
  public app.analytics.notifications.UserStatusRepository get() {
    // The input repository is fetched each time, and a new UserStatusManager results from every
    // call.
    return proxyProvideUserStatusController(module, userStatusRepositoryProvider.get());
  }

  public static UserStatusControllerFactory create(AppModule2 module,
      Provider<UserStatusRepository> userStatusRepositoryProvider) {
    return new UserStatusControllerFactory(module, userStatusRepositoryProvider);
  }

  public static app.analytics.notifications.UserStatusRepository proxyProvideUserStatusController(AppModule2 instance,
      UserStatusRepository userStatusRepository) {
    // The proxy calls provideUserStatusReader rather than provideUserStatusController, so the
    // result is a UserStatusManager, not a UserStatusSourceImpl.
    return Preconditions.checkNotNullFromProvides(instance.provideUserStatusReader(userStatusRepository));
  }
}

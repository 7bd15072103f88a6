/*
 * Only the static provideUseCase does work. It passes a WebDataStoreRepository to
 * AppModule2.provideWebDataStoreController and rejects a null result, while get always throws.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.WebDataStoreRepository;
import app.analytics.notifications.AnalyticsSource;

public final class UseCaseFactory implements dagger.internal.Factory<AnalyticsSource> {
  public static AnalyticsSource provideUseCase(AppModule2 instance,
      WebDataStoreRepository UseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWebDataStoreController(UseCase));
  }

  // No instance provider; the static method is used instead.
  @Override
  public AnalyticsSource get() {
    throw new AssertionError();
  }
}

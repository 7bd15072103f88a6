package com.elvirel.monotarobasket.application.di;

import app.data.source.WebDataStoreRepository;
import app.analytics.notifications.AnalyticsSource;

/**
 * Only the static provideUseCase is usable. There is no create(), and get() always throws.
 */
public final class UseCaseFactory implements c.b.c_2<AnalyticsSource> {
  public static AnalyticsSource provideUseCase(AppModule2 instance,
      WebDataStoreRepository UseCase) {
    return c.b.e_2.e(instance.provideWebDataStoreController(UseCase));
  }

  // No instance provider; the static method is used instead.
  @Override
  public AnalyticsSource get() {
    throw new AssertionError();
  }
}

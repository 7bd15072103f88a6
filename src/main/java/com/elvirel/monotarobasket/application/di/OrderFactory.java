/*
 * Supplies a LogFirebaseUseCase built by AppModule2.provideFirebaseController from an
 * AnalyticsRepository and a DeepLinkParamsRepository. The two inputs come from headProvider and
 * tailProvider. ProductFactory and QueryFactory produce values of those two types.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.AnalyticsRepository;
import app.data.source.DeepLinkParamsRepository;
import app.analytics.notifications.LogFirebaseUseCase;

public final class OrderFactory implements dagger.internal.Factory<LogFirebaseUseCase> {
  private final AppModule2 module;

  private final javax.inject.Provider<AnalyticsRepository> headProvider;

  private final javax.inject.Provider<DeepLinkParamsRepository> tailProvider;

  public OrderFactory(AppModule2 module, javax.inject.Provider<AnalyticsRepository> headProvider,
      javax.inject.Provider<DeepLinkParamsRepository> tailProvider) {
    this.module = module;
    this.headProvider = headProvider;
    this.tailProvider = tailProvider;
  }

  @Override
  public LogFirebaseUseCase get() {
    // headProvider is read before tailProvider because Java evaluates arguments left to right. If
    // the first throws, the second is not read. Both are fetched again on every call.
    return provideOrder(module, headProvider.get(), tailProvider.get());
  }

  public static OrderFactory create(AppModule2 module,
      javax.inject.Provider<AnalyticsRepository> headProvider,
      javax.inject.Provider<DeepLinkParamsRepository> tailProvider) {
    return new OrderFactory(module, headProvider, tailProvider);
  }

  public static LogFirebaseUseCase provideOrder(AppModule2 instance, AnalyticsRepository head,
      DeepLinkParamsRepository tail) {
    LogFirebaseUseCase useCase = instance.provideFirebaseController(head, tail);
    // Throws NullPointerException if the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}

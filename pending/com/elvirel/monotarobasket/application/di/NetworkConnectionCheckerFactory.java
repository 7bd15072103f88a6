package com.elvirel.monotarobasket.application.di;

import android.content.Context;

/**
 * Builds through AppModule.provideNotificationManagerCompat, whatever the class name suggests.
 */
public final class NetworkConnectionCheckerFactory implements c.b.c_2<androidx.core.app.n> {
  private final AppModule module;

  private final e.a.a_2<Context> contextProvider;

  public NetworkConnectionCheckerFactory(AppModule module,
      e.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is taken from contextProvider on every call. Nothing is kept between calls.
   */
  @Override
  public androidx.core.app.n get() {
    return provideNetworkConnectionChecker(module, contextProvider.get());
  }

  public static NetworkConnectionCheckerFactory create(AppModule module,
      e.a.a_2<Context> contextProvider) {
    return new NetworkConnectionCheckerFactory(module, contextProvider);
  }

  /**
   * Static entry point that takes the Context directly, for callers holding no factory.
   */
  public static androidx.core.app.n provideNetworkConnectionChecker(AppModule instance,
      Context context) {
    return c.b.e_2.e(instance.provideNotificationManagerCompat(context));
  }
}

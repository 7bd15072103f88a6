/*
 * Supplies an androidx NotificationManagerCompat by giving the Context from its provider to
 * AppModule.provideNotificationManagerCompat; get and the static provideNetworkConnectionChecker
 * take the same path.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

public final class NetworkConnectionCheckerFactory implements dagger.internal.Factory<androidx.core.app.NotificationManagerCompat> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public NetworkConnectionCheckerFactory(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public androidx.core.app.NotificationManagerCompat get() {
    // The Context is fetched anew on every get and nothing is cached, so each call reaches the
    // module method.
    return provideNetworkConnectionChecker(module, contextProvider.get());
  }

  public static NetworkConnectionCheckerFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkConnectionCheckerFactory(module, contextProvider);
  }

  public static androidx.core.app.NotificationManagerCompat provideNetworkConnectionChecker(AppModule instance,
      Context context) {
    // A null from provideNotificationManagerCompat ends in an exception here rather than reaching
    // the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationManagerCompat(context));
  }
}

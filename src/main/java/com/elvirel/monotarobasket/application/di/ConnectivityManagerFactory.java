/*
 * Exposes Android's ConnectivityManager to injection through AppModule.provideConnectivityManager.
 * get() resolves the Context from its provider on each call and passes it on.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provide(module, contextProvider.get());
  }

  public static ConnectivityManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provide(AppModule instance, Context context) {
    ConnectivityManager manager = instance.provideConnectivityManager(context);
    // A null manager from the module throws NullPointerException, so injected code never sees
    // null.
    dagger.internal.Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}

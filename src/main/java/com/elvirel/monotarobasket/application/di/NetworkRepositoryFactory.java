/*
 * Turns a ConnectivityManager provider into NetworkStatus via
 * AppModule.provideConnectivityRepository; get() fetches the manager each time, and the proxy
 * rejects a null result with a NullPointerException.
 */
package com.elvirel.monotarobasket.application.di;

import android.net.ConnectivityManager;
import app.data.source.NetworkStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Its NetworkStatus output is the input NetworkControllerFactory requests for
 * AppModule2.provideNetworkController.
 */
public final class NetworkRepositoryFactory implements Factory<NetworkStatus> {
  private final AppModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkRepositoryFactory(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkStatus get() {
    // The ConnectivityManager is fetched on every get(); whether it is the same instance each time
    // is up to that provider.
    return proxyProvideNetworkRepository(module, connectivityManagerProvider.get());
  }

  public static NetworkRepositoryFactory create(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkRepositoryFactory(module, connectivityManagerProvider);
  }

  public static NetworkStatus proxyProvideNetworkRepository(AppModule instance,
      ConnectivityManager connectivityManager) {
    // The proxy can also be called directly with a module and a manager, bypassing the Provider.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityRepository(connectivityManager));
  }
}

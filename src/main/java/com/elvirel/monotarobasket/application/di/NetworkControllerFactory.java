/*
 * Supplies CheckNetworkConnectionUseCase: get() fetches a NetworkStatus, a type
 * NetworkRepositoryFactory produces, and AppModule2.provideNetworkController wraps it in a new
 * CheckNetworkConnectionUseCaseImpl.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.NetworkStatus;
import app.analytics.notifications.CheckNetworkConnectionUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkControllerFactory implements Factory<CheckNetworkConnectionUseCase> {
  private final AppModule2 module;

  private final Provider<NetworkStatus> networkRepositoryProvider;

  public NetworkControllerFactory(AppModule2 module,
      Provider<NetworkStatus> networkRepositoryProvider) {
    this.module = module;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public CheckNetworkConnectionUseCase get() {
    // The NetworkStatus is requested from its provider on each call, and the use case built around
    // it is never reused.
    return proxyProvideNetworkController(module, networkRepositoryProvider.get());
  }

  public static NetworkControllerFactory create(AppModule2 module,
      Provider<NetworkStatus> networkRepositoryProvider) {
    return new NetworkControllerFactory(module, networkRepositoryProvider);
  }

  public static CheckNetworkConnectionUseCase proxyProvideNetworkController(AppModule2 instance,
      NetworkStatus networkRepository) {
    // The null check always passes, because provideNetworkController returns a freshly constructed
    // object.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkController(networkRepository));
  }
}

/*
 * Resolves a Context, a ElvirelApi and a JsonDownloadClient from three providers and passes them
 * to the module to obtain an AppVersionCheckRepository. Construction only stores the providers,
 * nothing is resolved until get runs, and every get call resolves all three again. Both get and
 * direct callers funnel through the static provide, so the null check covers either route.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;
import app.data.source.AppVersionCheckRepository;

/**
 * Supplies AppVersionCheckRepository from AppModule.provideStoreRepository, built from a Context,
 * a ElvirelApi and a JsonDownloadClient.
 */
public final class HelperGatewayFactory implements dagger.internal.Factory<AppVersionCheckRepository> {
  private final AppModule component;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ElvirelApi> apiProvider;

  private final javax.inject.Provider<JsonDownloadClient> serviceProvider;

  /**
   * Stores the providers without calling them, so building the factory does no lookup and cannot
   * fail on a missing dependency.
   */
  public HelperGatewayFactory(AppModule component, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ElvirelApi> apiProvider, javax.inject.Provider<JsonDownloadClient> serviceProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppVersionCheckRepository get() {
    // Arguments resolve left to right, so if the Context provider throws, the other two providers
    // are never asked.
    return provide(component, contextProvider.get(), apiProvider.get(), serviceProvider.get());
  }

  public static HelperGatewayFactory create(AppModule component, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ElvirelApi> apiProvider, javax.inject.Provider<JsonDownloadClient> serviceProvider) {
    return new HelperGatewayFactory(component, contextProvider, apiProvider, serviceProvider);
  }

  /**
   * Static form for callers holding resolved arguments. The parameter order must stay Context,
   * ElvirelApi, JsonDownloadClient to match the module method.
   */
  public static AppVersionCheckRepository provide(AppModule component, Context context, ElvirelApi shopApi, JsonDownloadClient basketService) {
    AppVersionCheckRepository repository = component.provideStoreRepository(context, shopApi, basketService);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

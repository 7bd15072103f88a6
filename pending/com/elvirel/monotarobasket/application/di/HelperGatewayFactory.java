package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;
import app.data.source.AppVersionCheckRepository;

/**
 * Supplies AppVersionCheckRepository from AppModule.provideStoreRepository, built from a Context,
 * a ElvirelApi and a JsonDownloadClient.
 */
public final class HelperGatewayFactory implements c.b.c_2<AppVersionCheckRepository> {
  private final AppModule component;

  private final e.a.a_2<Context> contextProvider;

  private final e.a.a_2<ElvirelApi> apiProvider;

  private final e.a.a_2<JsonDownloadClient> serviceProvider;

  public HelperGatewayFactory(AppModule component, e.a.a_2<Context> contextProvider, e.a.a_2<ElvirelApi> apiProvider, e.a.a_2<JsonDownloadClient> serviceProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppVersionCheckRepository get() {
    return provide(component, contextProvider.get(), apiProvider.get(), serviceProvider.get());
  }

  public static HelperGatewayFactory create(AppModule component, e.a.a_2<Context> contextProvider, e.a.a_2<ElvirelApi> apiProvider, e.a.a_2<JsonDownloadClient> serviceProvider) {
    return new HelperGatewayFactory(component, contextProvider, apiProvider, serviceProvider);
  }

  /**
   * Static form for callers holding resolved arguments. The parameter order must stay Context,
   * ElvirelApi, JsonDownloadClient to match the module method.
   */
  public static AppVersionCheckRepository provide(AppModule component, Context context, ElvirelApi shopApi, JsonDownloadClient basketService) {
    AppVersionCheckRepository repository = component.provideStoreRepository(context, shopApi, basketService);
    c.b.e_2.e(repository);
    return repository;
  }
}

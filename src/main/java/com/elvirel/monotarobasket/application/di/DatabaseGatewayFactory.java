/*
 * Supplies a PushNotificationRepository from AppModule.provideDeviceRepository, given a Context.
 * The instance made by create holds the module and a Context provider and resolves the Context
 * only when get runs. The static provide serves callers that already have a Context and applies
 * the same non-null check.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.data.source.PushNotificationRepository;

public final class DatabaseGatewayFactory implements dagger.internal.Factory<PushNotificationRepository> {
  private final AppModule component;

  private final javax.inject.Provider<Context> provider;

  public DatabaseGatewayFactory(AppModule component, javax.inject.Provider<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PushNotificationRepository get() {
    return provide(component, provider.get());
  }

  public static DatabaseGatewayFactory create(AppModule component,
      javax.inject.Provider<Context> provider) {
    return new DatabaseGatewayFactory(component, provider);
  }

  public static PushNotificationRepository provide(AppModule component, Context context) {
    PushNotificationRepository repository = component.provideDeviceRepository(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.data.source.PushNotificationRepository;

/**
 * Supplies PushNotificationRepository from AppModule.provideDeviceRepository; the only input is a
 * Context.
 */
public final class DatabaseGatewayFactory implements c.b.c_2<PushNotificationRepository> {
  private final AppModule component;

  private final e.a.a_2<Context> provider;

  public DatabaseGatewayFactory(AppModule component, e.a.a_2<Context> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PushNotificationRepository get() {
    return provide(component, provider.get());
  }

  public static DatabaseGatewayFactory create(AppModule component,
      e.a.a_2<Context> provider) {
    return new DatabaseGatewayFactory(component, provider);
  }

  public static PushNotificationRepository provide(AppModule component, Context context) {
    PushNotificationRepository repository = component.provideDeviceRepository(context);
    c.b.e_2.e(repository);
    return repository;
  }
}

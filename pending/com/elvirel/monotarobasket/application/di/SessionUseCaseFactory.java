package com.elvirel.monotarobasket.application.di;

import app.data.source.DataStoreRepository;
import app.analytics.notifications.WebStoreValueReader;

/**
 * Supplies WebStoreValueReader through AppModule2.provideDataStoreController from a
 * DataStoreRepository provider.
 */
public final class SessionUseCaseFactory implements c.b.c_2<WebStoreValueReader> {
  private final AppModule2 component;

  private final e.a.a_2<DataStoreRepository> provider;

  public SessionUseCaseFactory(AppModule2 component,
      e.a.a_2<DataStoreRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public WebStoreValueReader get() {
    return provide(component, provider.get());
  }

  public static SessionUseCaseFactory create(AppModule2 component,
      e.a.a_2<DataStoreRepository> provider) {
    return new SessionUseCaseFactory(component, provider);
  }

  public static WebStoreValueReader provide(AppModule2 component, DataStoreRepository repository) {
    WebStoreValueReader reader = component.provideDataStoreController(repository);
    c.b.e_2.e(reader);
    return reader;
  }
}

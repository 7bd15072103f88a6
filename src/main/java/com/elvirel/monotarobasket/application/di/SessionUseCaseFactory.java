/*
 * Supplies a WebStoreValueReader built by AppModule2.provideDataStoreController from a
 * DataStoreRepository. The repository provider is read only when get runs, once per call. The
 * result passes through the static provide, which direct callers may also use and which throws
 * NullPointerException if the module returns null.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.DataStoreRepository;
import app.analytics.notifications.WebStoreValueReader;

public final class SessionUseCaseFactory implements dagger.internal.Factory<WebStoreValueReader> {
  private final AppModule2 component;

  private final javax.inject.Provider<DataStoreRepository> provider;

  public SessionUseCaseFactory(AppModule2 component,
      javax.inject.Provider<DataStoreRepository> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public WebStoreValueReader get() {
    return provide(component, provider.get());
  }

  public static SessionUseCaseFactory create(AppModule2 component,
      javax.inject.Provider<DataStoreRepository> provider) {
    return new SessionUseCaseFactory(component, provider);
  }

  public static WebStoreValueReader provide(AppModule2 component, DataStoreRepository repository) {
    WebStoreValueReader reader = component.provideDataStoreController(repository);
    dagger.internal.Preconditions.checkNotNullFromProvides(reader);
    return reader;
  }
}

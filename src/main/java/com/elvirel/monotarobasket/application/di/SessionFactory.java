/*
 * Supplies a WebDataStoreRepository by handing the WebCookieStore to
 * AppModule.provideCookieRepository. The store provider is resolved only when get() runs, and the
 * static provide() rejects a null repository.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.WebDataStoreRepository;
import app.cookie.WebCookieStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<WebDataStoreRepository> {
  private final AppModule module;

  private final Provider<WebCookieStore> provider;

  public SessionFactory(AppModule module, Provider<WebCookieStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WebDataStoreRepository get() {
    // Resolved on each call; this factory caches neither the store nor the repository.
    return provide(module, provider.get());
  }

  public static SessionFactory create(AppModule module, Provider<WebCookieStore> provider) {
    return new SessionFactory(module, provider);
  }

  public static WebDataStoreRepository provide(AppModule instance, WebCookieStore provider) {
    WebDataStoreRepository repository = instance.provideCookieRepository(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

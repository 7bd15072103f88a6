/*
 * Yields a DeepLinkParamsProvider by passing a WebDataStoreRepository to
 * AppModule2.provideWebDataStoreSource. The repository provider is resolved lazily in get(), and
 * the static provide() null-checks the module's result before returning it.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.WebDataStoreRepository;
import app.analytics.notifications.DeepLinkParamsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartItemFactory implements Factory<DeepLinkParamsProvider> {
  private final AppModule2 module;

  private final Provider<WebDataStoreRepository> provider;

  public CartItemFactory(AppModule2 module, Provider<WebDataStoreRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DeepLinkParamsProvider get() {
    // The provider is asked on every call, so this factory caches no repository.
    return provide(module, provider.get());
  }

  public static CartItemFactory create(AppModule2 module,
      Provider<WebDataStoreRepository> provider) {
    return new CartItemFactory(module, provider);
  }

  public static DeepLinkParamsProvider provide(AppModule2 instance,
      WebDataStoreRepository provider) {
    DeepLinkParamsProvider source = instance.provideWebDataStoreSource(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

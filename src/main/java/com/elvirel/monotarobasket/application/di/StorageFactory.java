/*
 * Builds a NotificationCategoryRepository on top of a PreferenceStore through
 * AppModule.provideLocalDataStoreRepository. get() takes the store from the provider and passes it
 * to the static provide(), which throws NullPointerException on a null result.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.NotificationCategoryRepository;
import app.storage.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFactory implements Factory<NotificationCategoryRepository> {
  private final AppModule module;

  private final Provider<PreferenceStore> provider;

  public StorageFactory(AppModule module, Provider<PreferenceStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NotificationCategoryRepository get() {
    // Nothing is cached here; each call asks the provider and the module again.
    return provide(module, provider.get());
  }

  public static StorageFactory create(AppModule module, Provider<PreferenceStore> provider) {
    return new StorageFactory(module, provider);
  }

  public static NotificationCategoryRepository provide(AppModule instance, PreferenceStore provider) {
    NotificationCategoryRepository repository = instance.provideLocalDataStoreRepository(provider);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

/*
 * Supplies a KeyValueRepository by passing a PreferenceStore to AppModule.provideUserRepository.
 * The store is read from its provider on each get call, and a PrefsStoreFactory instance fits that
 * provider slot. The static provide holds the shared null check for both get and direct callers.
 */
package com.elvirel.monotarobasket.application.di;

import app.storage.PreferenceStore;
import app.data.source.KeyValueRepository;

public final class RemoteGatewayFactory implements dagger.internal.Factory<KeyValueRepository> {
  private final AppModule component;

  private final javax.inject.Provider<PreferenceStore> provider;

  public RemoteGatewayFactory(AppModule component, javax.inject.Provider<PreferenceStore> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public KeyValueRepository get() {
    return provide(component, provider.get());
  }

  public static RemoteGatewayFactory create(AppModule component,
      javax.inject.Provider<PreferenceStore> provider) {
    return new RemoteGatewayFactory(component, provider);
  }

  public static KeyValueRepository provide(AppModule component, PreferenceStore preferenceDataStore) {
    KeyValueRepository repository = component.provideUserRepository(preferenceDataStore);
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

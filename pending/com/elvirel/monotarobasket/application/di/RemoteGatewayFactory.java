package com.elvirel.monotarobasket.application.di;

import app.storage.PreferenceStore;
import app.data.source.KeyValueRepository;

/**
 * Supplies KeyValueRepository from AppModule.provideUserRepository. It is built on the
 * PreferenceStore type, which PrefsStoreFactory also supplies.
 */
public final class RemoteGatewayFactory implements c.b.c_2<KeyValueRepository> {
  private final AppModule component;

  private final e.a.a_2<PreferenceStore> provider;

  public RemoteGatewayFactory(AppModule component, e.a.a_2<PreferenceStore> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public KeyValueRepository get() {
    return provide(component, provider.get());
  }

  public static RemoteGatewayFactory create(AppModule component,
      e.a.a_2<PreferenceStore> provider) {
    return new RemoteGatewayFactory(component, provider);
  }

  public static KeyValueRepository provide(AppModule component, PreferenceStore preferenceDataStore) {
    KeyValueRepository repository = component.provideUserRepository(preferenceDataStore);
    c.b.e_2.e(repository);
    return repository;
  }
}

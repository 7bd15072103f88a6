/*
 * Supplies a PreferenceStore from AppModule.provideLocalDataStore, which takes a Context and a
 * SharedPreferences. The two come from separate providers that get resolves on every call, Context
 * first, before handing both to the static provide. A SharedPreferencesFactory instance fits the
 * SharedPreferences provider slot, and RemoteGatewayFactory can consume the PreferenceStore
 * produced here.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.PreferenceStore;

public final class PrefsStoreFactory implements dagger.internal.Factory<PreferenceStore> {
  private final AppModule component;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SharedPreferences> secondProvider;

  public PrefsStoreFactory(AppModule component, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SharedPreferences> secondProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public PreferenceStore get() {
    return provide(component, contextProvider.get(), secondProvider.get());
  }

  public static PrefsStoreFactory create(AppModule component, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SharedPreferences> secondProvider) {
    return new PrefsStoreFactory(component, contextProvider, secondProvider);
  }

  public static PreferenceStore provide(AppModule component, Context context, SharedPreferences sharedPreferences) {
    // Null from the module throws here, so no null store leaves this method.
    PreferenceStore store = component.provideLocalDataStore(context, sharedPreferences);
    dagger.internal.Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}

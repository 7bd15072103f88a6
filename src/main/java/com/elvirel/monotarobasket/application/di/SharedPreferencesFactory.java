/*
 * Supplies SharedPreferences from AppModule.provideSharedPreferences, given the App instance
 * rather than a plain Context. get resolves the App through its provider on each call and
 * delegates to the static provide. An instance of this factory fits the SharedPreferences provider
 * slot of PrefsStoreFactory.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.SharedPreferences;

import com.elvirel.monotarobasket.application.App;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final AppModule component;

  private final javax.inject.Provider<App> appProvider;

  public SharedPreferencesFactory(AppModule component, javax.inject.Provider<App> appProvider) {
    this.component = component;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return provide(component, appProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule component,
      javax.inject.Provider<App> appProvider) {
    return new SharedPreferencesFactory(component, appProvider);
  }

  public static SharedPreferences provide(AppModule component, App app) {
    SharedPreferences preferences = component.provideSharedPreferences(app);
    // A null result throws.
    dagger.internal.Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}

/*
 * Supplies the AnalyticsTracker by asking AppModule.provideAppTracker for one built from an
 * Android Context. get reads the Context provider anew on each call and routes through the static
 * provide, so a null tracker from the module fails with NullPointerException on either path.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;

public final class ConfigFactory implements dagger.internal.Factory<AnalyticsTracker> {
  private final AppModule component;

  private final javax.inject.Provider<Context> contextProvider;

  public ConfigFactory(AppModule component, javax.inject.Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Every call reaches the module again, because this factory keeps no tracker between calls.
    return provide(component, contextProvider.get());
  }

  public static ConfigFactory create(AppModule component,
      javax.inject.Provider<Context> contextProvider) {
    return new ConfigFactory(component, contextProvider);
  }

  public static AnalyticsTracker provide(AppModule component, Context context) {
    AnalyticsTracker tracker = component.provideAppTracker(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}

package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;

/**
 * Supplies AnalyticsTracker from AppModule.provideAppTracker; only a Context is needed.
 */
public final class ConfigFactory implements c.b.c_2<AnalyticsTracker> {
  private final AppModule component;

  private final e.a.a_2<Context> contextProvider;

  public ConfigFactory(AppModule component, e.a.a_2<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provide(component, contextProvider.get());
  }

  public static ConfigFactory create(AppModule component,
      e.a.a_2<Context> contextProvider) {
    return new ConfigFactory(component, contextProvider);
  }

  public static AnalyticsTracker provide(AppModule component, Context context) {
    AnalyticsTracker tracker = component.provideAppTracker(context);
    c.b.e_2.e(tracker);
    return tracker;
  }
}

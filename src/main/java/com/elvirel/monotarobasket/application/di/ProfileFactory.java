package com.elvirel.monotarobasket.application.di;

import app.analytics.notifications.FeatureEnabledUseCase;

import dagger.internal.Factory;

/**
 * Supplies an FeatureEnabledUseCase from AppModule2.provideEmptyController. It needs nothing besides the
 * module, and each get() calls that method again.
 */
public final class ProfileFactory implements Factory<FeatureEnabledUseCase> {
  private final AppModule2 module;

  public ProfileFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public FeatureEnabledUseCase get() {
    return provide(module);
  }

  public static ProfileFactory create(AppModule2 module) {
    return new ProfileFactory(module);
  }

  public static FeatureEnabledUseCase provide(AppModule2 instance) {
    FeatureEnabledUseCase controller = instance.provideEmptyController();
    dagger.internal.Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}

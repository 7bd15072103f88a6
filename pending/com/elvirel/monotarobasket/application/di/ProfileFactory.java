package com.elvirel.monotarobasket.application.di;

import common.basket.core.domain.usecase.EmptyController;

import dagger.internal.Factory;

/**
 * Supplies an EmptyController from AppModule2.provideEmptyController. It needs nothing besides the
 * module, and each get() calls that method again.
 */
public final class ProfileFactory implements Factory<EmptyController> {
  private final AppModule2 module;

  public ProfileFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public EmptyController get() {
    return provide(module);
  }

  public static ProfileFactory create(AppModule2 module) {
    return new ProfileFactory(module);
  }

  public static EmptyController provide(AppModule2 instance) {
    EmptyController controller = instance.provideEmptyController();
    c.b.e_2.e(controller);
    return controller;
  }
}

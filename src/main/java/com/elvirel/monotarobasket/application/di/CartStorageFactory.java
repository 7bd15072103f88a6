/*
 * Supplies a UserStatusRepository from AppModule.provideTrackingRepository, which takes no inputs,
 * so the factory holds only the module.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.UserStatusRepository;

import dagger.internal.Factory;

public final class CartStorageFactory implements Factory<UserStatusRepository> {
  private final AppModule module;

  public CartStorageFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserStatusRepository get() {
    // Every call invokes the module again; nothing is cached here.
    return provide(module);
  }

  public static CartStorageFactory create(AppModule module) {
    return new CartStorageFactory(module);
  }

  public static UserStatusRepository provide(AppModule instance) {
    UserStatusRepository repository = instance.provideTrackingRepository();
    // A null from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}

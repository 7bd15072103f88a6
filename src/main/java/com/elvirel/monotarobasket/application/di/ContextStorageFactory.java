/*
 * Turns a Context provider into PhotoFileSource values: get() hands the stored AppModule and a
 * freshly fetched Context to proxyProvideStorageController, which calls provideLocalStorageManager
 * and rejects a null result.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;
import app.photo.PhotoFileSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PhotoFileSource through AppModule.provideLocalStorage. The Context is taken from
 * contextProvider each time get() runs.
 */
public final class ContextStorageFactory implements Factory<PhotoFileSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextStorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoFileSource get() {
    return proxyProvideStorageController(module, contextProvider.get());
  }

  /**
   * Static equivalent of the constructor; it only stores the two references and calls neither.
   */
  public static ContextStorageFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ContextStorageFactory(module, contextProvider);
  }

  public static PhotoFileSource proxyProvideStorageController(
      AppModule instance, Context context) {
    // A null from provideLocalStorageManager becomes a NullPointerException here instead of
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalStorageManager(context));
  }
}

package com.elvirel.monotarobasket.application.di;

import dagger.internal.Factory;

/**
 * Supplies the value returned by AppModule.provideCompositeDisposable. It needs only the module,
 * and each get() calls that method again.
 */
public final class ConnectivityFactory implements Factory<io.reactivex.disposables.CompositeDisposable> {
  private final AppModule module;

  public ConnectivityFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provide(module);
  }

  public static ConnectivityFactory create(AppModule module) {
    return new ConnectivityFactory(module);
  }

  public static io.reactivex.disposables.CompositeDisposable provide(AppModule instance) {
    io.reactivex.disposables.CompositeDisposable disposable = instance.provideCompositeDisposable();
    dagger.internal.Preconditions.checkNotNullFromProvides(disposable);
    return disposable;
  }
}

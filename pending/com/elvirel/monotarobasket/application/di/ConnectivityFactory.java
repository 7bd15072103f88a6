package com.elvirel.monotarobasket.application.di;

import dagger.internal.Factory;

/**
 * Supplies the value returned by AppModule.provideCompositeDisposable. It needs only the module,
 * and each get() calls that method again.
 */
public final class ConnectivityFactory implements Factory<d.a.s.a_2> {
  private final AppModule module;

  public ConnectivityFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public d.a.s.a_2 get() {
    return provide(module);
  }

  public static ConnectivityFactory create(AppModule module) {
    return new ConnectivityFactory(module);
  }

  public static d.a.s.a_2 provide(AppModule instance) {
    d.a.s.a_2 disposable = instance.provideCompositeDisposable();
    c.b.e_2.e(disposable);
    return disposable;
  }
}

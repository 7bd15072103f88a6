/*
 * Dagger factory: create wraps a module, and both get and the static provideScheduler reach the
 * module method through the same null check. This class caches nothing, so whether callers share
 * one CompositeDisposable is up to the module method.
 */
package com.elvirel.monotarobasket.application.di.module;

import com.elvirel.monotarobasket.application.di.AppModule;
import dagger.internal.Factory;

/**
 * Supplies the value returned by AppModule.provideCompositeDisposable. It needs only the module,
 * and each get() calls that method again.
 */
public final class AppModule_ProvideSchedulerFactory implements Factory<io.reactivex.disposables.CompositeDisposable> {
  private final AppModule module;

  public AppModule_ProvideSchedulerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideScheduler(module);
  }

  public static AppModule_ProvideSchedulerFactory create(AppModule module) {
    return new AppModule_ProvideSchedulerFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the provides method returns null,
   * because this binding is not declared nullable.
   */
  public static io.reactivex.disposables.CompositeDisposable provideScheduler(AppModule instance) {
    io.reactivex.disposables.CompositeDisposable disposable = instance.provideCompositeDisposable();
    dagger.internal.Preconditions.checkNotNullFromProvides(disposable);
    return disposable;
  }
}

/*
 * Supplies a BarcodeSource to dependency injection by handing a Context to
 * AppModule.provideBarcodeScanner. get() resolves the Context provider at call time and passes it
 * to the static provide(), which refuses a null result.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.playservices.barcode.BarcodeSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<BarcodeSource> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ApiClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BarcodeSource get() {
    // The Context provider is asked on every call, not in the constructor.
    return provide(module, contextProvider.get());
  }

  public static ApiClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ApiClientFactory(module, contextProvider);
  }

  public static BarcodeSource provide(AppModule instance, Context context) {
    BarcodeSource scanner = instance.provideBarcodeScanner(context);
    // Throws NullPointerException if the module returned null, so callers never receive a null
    // scanner.
    dagger.internal.Preconditions.checkNotNullFromProvides(scanner);
    return scanner;
  }
}

/*
 * Yields a CurrentOrderSource built by AppModule2.provideOrderDetailSource from a
 * DeliveryCompanySource that get() resolves on each call. There is no static create(), so the
 * constructor is the only way to build one.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.source.DeliveryCompanySource;
import app.analytics.notifications.CurrentOrderSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory<CurrentOrderSource> {
  private final AppModule2 module;

  private final Provider<DeliveryCompanySource> deliveryCompanySourceProvider;

  public ViewModelFactory(AppModule2 module,
      Provider<DeliveryCompanySource> deliveryCompanySourceProvider) {
    this.module = module;
    this.deliveryCompanySourceProvider = deliveryCompanySourceProvider;
  }

  @Override
  public CurrentOrderSource get() {
    return provide(module, deliveryCompanySourceProvider.get());
  }

  public static CurrentOrderSource provide(AppModule2 instance,
      DeliveryCompanySource deliveryCompanySource) {
    CurrentOrderSource source = instance.provideOrderDetailSource(deliveryCompanySource);
    // Throws NullPointerException if the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

/*
 * Supplies an ApiClient by passing the Context from its provider to
 * AppModule.provideFirebaseEventLogger. get() reads the context on each call and delegates to the
 * static provideContextService, which rejects a null result.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;
import app.api.ApiClient;

public final class ContextServiceFactory2 implements dagger.internal.Factory<ApiClient> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextServiceFactory2(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiClient get() {
    // No ApiClient is kept here, so each get() asks the module again.
    return provideContextService(module, contextProvider.get());
  }

  public static ContextServiceFactory2 create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new ContextServiceFactory2(module, contextProvider);
  }

  public static ApiClient provideContextService(AppModule instance, Context context) {
    ApiClient client = instance.provideFirebaseEventLogger(context);
    // A null from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}

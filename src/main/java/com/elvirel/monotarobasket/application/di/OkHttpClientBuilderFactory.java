/*
 * Offers injection the OkHttp builder prepared by NetworkModule.createClientBuilder, which has the
 * AppCookieJar and the user agent interceptor. The Context and cookie store providers are resolved
 * when get() runs and passed to the static provide().
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.cookie.WebCookieStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WebCookieStore> cookieStoreProvider;

  public OkHttpClientBuilderFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<WebCookieStore> cookieStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieStoreProvider = cookieStoreProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each call yields a new builder from the module, so interceptors a caller adds to one builder
    // do not appear in builders from later calls.
    return provide(module, contextProvider.get(), cookieStoreProvider.get());
  }

  public static OkHttpClientBuilderFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<WebCookieStore> cookieStoreProvider) {
    return new OkHttpClientBuilderFactory(module, contextProvider, cookieStoreProvider);
  }

  public static OkHttpClient.Builder provide(NetworkModule instance, Context context,
      WebCookieStore appCookieManager) {
    OkHttpClient.Builder builder = instance.createClientBuilder(context, appCookieManager);
    // Throws NullPointerException if the module returns null.
    dagger.internal.Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}

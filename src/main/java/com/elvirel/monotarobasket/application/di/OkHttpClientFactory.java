/*
 * Supplies an OkHttpClient.Builder, not a built client: the one from
 * NetworkModule.createWebClientBuilder, with WebCookieJar and WebViewHeaderInterceptor. It has the
 * same type as OkHttpClientBuilderFactory; the two differ only in which module method provide()
 * calls.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;

import app.cookie.WebCookieStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WebCookieStore> cookieProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<WebCookieStore> cookieProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieProvider = cookieProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provide(module, contextProvider.get(), cookieProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<WebCookieStore> cookieProvider) {
    return new OkHttpClientFactory(module, contextProvider, cookieProvider);
  }

  public static OkHttpClient.Builder provide(NetworkModule instance, Context context,
      WebCookieStore appCookieManager) {
    // createWebClientBuilder makes a fresh builder and WebView each time, so every get() returns a
    // distinct builder.
    OkHttpClient.Builder builder = instance.createWebClientBuilder(context, appCookieManager);
    dagger.internal.Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}

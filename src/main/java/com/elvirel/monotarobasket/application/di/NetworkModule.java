/*
 * Assembles the HTTP stack. An OkHttp builder from createClientBuilder or createWebClientBuilder
 * goes into buildRetrofit or buildRetrofitWithMoshi, and the resulting Retrofit goes into
 * createElvirelApi or createJsonDownloadClient. The module keeps no state; every call builds new
 * objects.
 */
package com.elvirel.monotarobasket.application.di;

import android.content.Context;
import android.webkit.WebView;

import com.elvirel.monotarobasket.infrastructure.common.MoshiProvider;
import com.squareup.moshi.Moshi;

import app.cookie.WebCookieStore;
import app.data.api.client.ApiResponseInterceptor;
import app.data.api.client.CookieInterceptor;
import app.data.api.client.JsonDownloadClient;
import app.data.api.client.ElvirelApi;
import app.data.api.client.RxCallAdapterFactory;
import app.data.api.client.UserAgentInterceptor;
import app.data.api.client.WebViewHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule {

  public Moshi provideMoshi() {
    return new MoshiProvider().provideMoshi();
  }

  /**
   * Both build methods share this setup, so their Retrofit instances use the same base URL lookup,
   * Rx call adapter and Moshi JSON conversion.
   */
  private Retrofit.Builder provideCommonRetrofitBuilder(OkHttpClient client, Moshi moshi) {
    return new Retrofit.Builder()
        .client(client)
        // The system property shop.baseUrl points the app at another server (the stand-in in stubs/).
        .baseUrl(System.getProperty("shop.baseUrl", "https://www.shop.example"))
        .addCallAdapterFactory(RxCallAdapterFactory.Companion.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi));
  }

  public Retrofit buildRetrofit(
      OkHttpClient.Builder  clientBuilder,
      Moshi moshi
  ) {
    var client = clientBuilder.build();
      return provideCommonRetrofitBuilder(client, moshi).build();
  }

  /**
   * Returns an unbuilt builder so callers can still add interceptors, as buildRetrofitWithMoshi
   * does.
   */
  public OkHttpClient.Builder createClientBuilder(Context context, WebCookieStore appCookieManager) {
    var cookieJar = new AppCookieJar(appCookieManager);
    var clientBuilder = new OkHttpClient.Builder()
      .cookieJar(cookieJar)
      .connectTimeout(30L, TimeUnit.SECONDS)
      .readTimeout(30L, TimeUnit.SECONDS);
    // A new WebView is constructed on each call only to read its default user agent string.
    clientBuilder.addInterceptor(new UserAgentInterceptor(new WebView(context).getSettings().getUserAgentString()));
    // getCookieString is read once, when the builder is created, not on each request.
    clientBuilder.addInterceptor(new CookieInterceptor(appCookieManager.getCookieString()));

    return clientBuilder;
  }

  // Same as buildRetrofit, but API responses also pass through ApiResponseInterceptor.
  public Retrofit buildRetrofitWithMoshi(
      OkHttpClient.Builder clientBuilder,
      Moshi moshi
  ) {
    // This changes the caller's builder, which keeps the interceptor afterwards. Because it is
    // added last, it runs after the user agent and cookie interceptors.
    clientBuilder.addInterceptor(new ApiResponseInterceptor(moshi));
    var client = clientBuilder.build();
    return provideCommonRetrofitBuilder(client, moshi).build();
  }

  public OkHttpClient.Builder createWebClientBuilder(Context context, WebCookieStore appCookieManager) {
    // Differs from createClientBuilder only in the cookie jar class and in
    // WebViewHeaderInterceptor replacing UserAgentInterceptor.
    var cookieJar = new WebCookieJar(appCookieManager);
    var clientBuilder = new OkHttpClient.Builder()
      .cookieJar(cookieJar)
      .connectTimeout(30L, TimeUnit.SECONDS)
      .readTimeout(30L, TimeUnit.SECONDS);
    clientBuilder.addInterceptor(new WebViewHeaderInterceptor(new WebView(context).getSettings().getUserAgentString()));
    clientBuilder.addInterceptor(new CookieInterceptor(appCookieManager.getCookieString()));

    return clientBuilder;
  }

  public ElvirelApi createElvirelApi(Retrofit retrofit) {
    // Retrofit generates the implementation at runtime, bound to this instance's base URL, client
    // and converters.
    return retrofit.create(ElvirelApi.class);
  }

  public JsonDownloadClient createJsonDownloadClient(Retrofit retrofit) {
    return retrofit.create(JsonDownloadClient.class);
  }
}

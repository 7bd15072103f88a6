/*
 * Adapts WebCookieStore to OkHttp's CookieJar for NetworkModule.createClientBuilder. Requests get
 * the store's cookies for their URL, and response cookies are added to the store, then flushed.
 */
package com.elvirel.monotarobasket.application.di;

import app.cookie.WebCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class AppCookieJar implements CookieJar {
  final WebCookieStore cookieStore;

   @Override
   public List<Cookie> loadForRequest(HttpUrl url) {
      return this.cookieStore.createCookies(url);
   }

   @Override
   public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
      // The url argument is not passed on; only the cookie list reaches the store.
      this.cookieStore.addCookies(cookies);
      this.cookieStore.flushCookies();
   }

   AppCookieJar(WebCookieStore cookieStore1) {
      this.cookieStore = cookieStore1;
  }
}

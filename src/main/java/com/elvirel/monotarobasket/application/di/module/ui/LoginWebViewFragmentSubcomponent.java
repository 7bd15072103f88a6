/*
 * Ties AndroidInjector to WebViewFragment, with a Builder that uses the same type argument.
 */
package com.elvirel.monotarobasket.application.di.module.ui;

import app.basket.factory.WebViewFragment;

public abstract interface LoginWebViewFragmentSubcomponent extends dagger.android.AndroidInjector<WebViewFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<WebViewFragment> {
  }
}

package com.elvirel.monotarobasket.application.di.module.ui;

import app.basket.factory.WebViewFragment;

/**
 * The third interface typed to WebViewFragment, alongside the Login and Logout ones.
 */
public abstract interface MainWebViewFragmentSubcomponent extends dagger.android.AndroidInjector<WebViewFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<WebViewFragment> {
  }
}

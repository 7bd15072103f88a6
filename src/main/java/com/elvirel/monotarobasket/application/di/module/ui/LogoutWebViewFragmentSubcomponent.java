package com.elvirel.monotarobasket.application.di.module.ui;

import app.basket.factory.WebViewFragment;

/**
 * Same shape as LoginWebViewFragmentSubcomponent and also typed to WebViewFragment. Only the name
 * differs.
 */
public abstract interface LogoutWebViewFragmentSubcomponent extends dagger.android.AndroidInjector<WebViewFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<WebViewFragment> {
  }
}

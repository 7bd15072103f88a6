package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import app.basket.factory.WebViewFragment;

/**
 * Same shape as ContentFragmentSubcomponent and also typed to WebViewFragment. Only the name
 * differs.
 */
public abstract interface ContentFragmentSubcomponent2 extends dagger.android.AndroidInjector<WebViewFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<WebViewFragment> {
  }
}

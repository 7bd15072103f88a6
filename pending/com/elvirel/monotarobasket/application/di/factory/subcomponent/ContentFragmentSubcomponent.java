package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import app.basket.factory.WebViewFragment;

/**
 * One of three interfaces typed to WebViewFragment. They differ only in name.
 */
public abstract interface ContentFragmentSubcomponent extends c.a.b_2<WebViewFragment> {
  public abstract interface Builder extends c.a.b_2.a_2<WebViewFragment> {
  }
}

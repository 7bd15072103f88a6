package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import app.basket.factory.WebViewFragment;

/**
 * The third interface typed to WebViewFragment, alongside both ContentFragment subcomponents.
 */
public abstract interface ContentScreenSubcomponent extends c.a.b_2<WebViewFragment> {
  public abstract interface Builder extends c.a.b_2.a_2<WebViewFragment> {
  }
}

package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.common.urlscheme.UrlSchemeActivity;

/**
 * Ties AndroidInjector to UrlSchemeActivity. The Builder must use the same type argument.
 */
public abstract interface UrlSchemeActivitySubcomponent extends dagger.android.AndroidInjector<UrlSchemeActivity> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<UrlSchemeActivity> {
  }
}

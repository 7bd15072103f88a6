package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.splash.SplashActivity;

/**
 * Ties AndroidInjector to SplashActivity. The Builder must use the same type argument.
 */
public abstract interface SplashActivitySubcomponent extends dagger.android.AndroidInjector<SplashActivity> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<SplashActivity> {
  }
}

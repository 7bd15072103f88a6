package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.main.MainActivity;

/**
 * Ties AndroidInjector to MainActivity. The Builder must use the same type argument.
 */
public abstract interface MainActivitySubcomponent extends dagger.android.AndroidInjector<MainActivity> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<MainActivity> {
  }
}

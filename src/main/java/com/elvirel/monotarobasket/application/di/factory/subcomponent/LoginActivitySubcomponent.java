package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.login.LoginActivity;

/**
 * Ties AndroidInjector to LoginActivity. The Builder must carry the same type argument.
 */
public abstract interface LoginActivitySubcomponent extends dagger.android.AndroidInjector<LoginActivity> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<LoginActivity> {
  }
}

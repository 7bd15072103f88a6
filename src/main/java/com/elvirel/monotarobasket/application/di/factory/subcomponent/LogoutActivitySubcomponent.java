package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.logout.LogoutActivity;

/**
 * Ties AndroidInjector to LogoutActivity. The Builder repeats the same type argument.
 */
public abstract interface LogoutActivitySubcomponent extends dagger.android.AndroidInjector<LogoutActivity> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<LogoutActivity> {
  }
}

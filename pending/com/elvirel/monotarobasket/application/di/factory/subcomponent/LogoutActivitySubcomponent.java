package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.logout.LogoutActivity;

/**
 * Ties c.a.b_2 to LogoutActivity. The Builder repeats the same type argument.
 */
public abstract interface LogoutActivitySubcomponent extends c.a.b_2<LogoutActivity> {
  public abstract interface Builder extends c.a.b_2.a_2<LogoutActivity> {
  }
}

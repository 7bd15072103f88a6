package com.elvirel.monotarobasket.application.di.factory.subcomponent;

import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationSettingListFragment;

/**
 * Ties AndroidInjector to NotificationSettingListFragment. The Builder's type argument must stay
 * identical.
 */
public abstract interface NotificationSettingListFragmentSubcomponent extends dagger.android.AndroidInjector<NotificationSettingListFragment> {
  public abstract interface Builder extends dagger.android.AndroidInjector.Factory<NotificationSettingListFragment> {
  }
}

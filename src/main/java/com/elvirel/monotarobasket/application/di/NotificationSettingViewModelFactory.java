/*
 * Offers only a static route to a NotificationSettingItemFactory: it forwards a
 * NotificationSettingsUpdater, an ObservableFlag and an AnalyticsTracker to
 * AppModule.provideNotificationSettingsPresenter and rejects a null result.
 */
package com.elvirel.monotarobasket.application.di;

import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.ObservableFlag;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.presentation.notificationsetting.NotificationSettingItemFactory;

public final class NotificationSettingViewModelFactory implements dagger.internal.Factory<NotificationSettingItemFactory> {
  // No instance provider; the static method is used instead.
  @Override
  public NotificationSettingItemFactory get() {
    // Any caller that treats this type as an ordinary Factory and calls get fails here with an
    // AssertionError.
    throw new AssertionError();
  }

  public static NotificationSettingItemFactory provideNotificationSettingViewModel(
      AppModule instance, NotificationSettingsUpdater pushSettingsUseCase,
      ObservableFlag isAppInForegroundUseCase, AnalyticsTracker appTracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNotificationSettingsPresenter(pushSettingsUseCase, isAppInForegroundUseCase, appTracker));
  }
}

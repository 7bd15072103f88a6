package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.data.source.AppInfoSource;
import app.analytics.notifications.NotificationSettingsSource;

public final class CheckoutPresenterFactory implements c.b.c_2<NotificationSettingsSource> {
  /**
   * Needs both an AppInfoSource and the NotificationSettingsDataRepository; the module's
   * providePushNotificationSettingsMasterController combines them into a
   * NotificationSettingsSource.
   */
  public static NotificationSettingsSource provide(AppModule2 component, AppInfoSource appInfoSource,
      NotificationSettingsDataRepository notificationSettingsRepository) {
    NotificationSettingsSource source = component.providePushNotificationSettingsMasterController(appInfoSource, notificationSettingsRepository);
    c.b.e_2.e(source);
    return source;
  }
}

/*
 * Turns an AppInfoSource and a NotificationSettingsDataRepository into a
 * NotificationSettingsSource through AppModule2.provideNotificationSettingsController. It keeps no
 * fields, so every call goes straight to the module.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.data.source.AppInfoSource;
import app.analytics.notifications.NotificationSettingsSource;

public final class CheckoutPresenterFactory {
  public static NotificationSettingsSource provide(AppModule2 component, AppInfoSource appInfoSource,
      NotificationSettingsDataRepository notificationSettingsRepository) {
    NotificationSettingsSource source = component.provideNotificationSettingsController(appInfoSource, notificationSettingsRepository);
    // A null result throws instead of returning.
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}

/*
 * Exposes a static provideCheckout that gets a NotificationSettingsMigrator from
 * AppModule2.provideUserNotificationSettingsController and passes its three dependencies through
 * in the same order. The class has no fields or providers, so the caller must supply the
 * AppModule2 and all three inputs itself.
 */
package com.elvirel.monotarobasket.application.di;

import app.storage.PreferenceStore;
import app.data.source.KeyValueRepository;
import app.data.source.NotificationCategoryRepository;
import app.analytics.notifications.NotificationSettingsMigrator;

public final class CheckoutFactory2 implements dagger.internal.Factory<NotificationSettingsMigrator> {
  /**
   * get() always throws; a NotificationSettingsMigrator can only come from the static provideCheckout below.
   */
  @Override
  public NotificationSettingsMigrator get() {
    throw new UnsupportedOperationException();
  }

  public static NotificationSettingsMigrator provideCheckout(AppModule2 instance,
      NotificationCategoryRepository settlementDataRepository,
      KeyValueRepository userNotificationSettings, PreferenceStore appSettingsController) {
    NotificationSettingsMigrator checkout = instance.provideUserNotificationSettingsController(settlementDataRepository, userNotificationSettings, appSettingsController);
    // Turns a null migrator into a NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(checkout);
    return checkout;
  }
}

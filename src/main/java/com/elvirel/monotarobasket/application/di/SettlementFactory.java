/*
 * Yields a NotificationSettingsUpdater from AppModule2.provideDataStoreSettingsController, given a
 * NotificationSettingsDataRepository, through the static provideSettlement. The class has no
 * fields, and get() always throws UnsupportedOperationException.
 */
package com.elvirel.monotarobasket.application.di;

import app.data.repository.NotificationSettingsDataRepository;
import app.analytics.notifications.NotificationSettingsUpdater;

public final class SettlementFactory implements dagger.internal.Factory<NotificationSettingsUpdater> {
  public static NotificationSettingsUpdater provideSettlement(AppModule2 instance,
      NotificationSettingsDataRepository settlementDataRepository) {
    NotificationSettingsUpdater updater = instance.provideDataStoreSettingsController(settlementDataRepository);
    // A null updater throws NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(updater);
    return updater;
  }

  @Override
  public NotificationSettingsUpdater get() {
    throw new UnsupportedOperationException();
  }
}

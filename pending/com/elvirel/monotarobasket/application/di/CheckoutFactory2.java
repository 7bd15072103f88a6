package com.elvirel.monotarobasket.application.di;

import app.storage.PreferenceStore;
import app.data.source.KeyValueRepository;
import app.data.source.NotificationCategoryRepository;
import core.shared.app.domain.usecase.Checkout;

public final class CheckoutFactory2 implements c.b.c_2<Checkout> {
  /**
   * get() always throws; a Checkout can only come from the static provideCheckout below.
   */
  @Override
  public Checkout get() {
    throw new UnsupportedOperationException();
  }

  /**
   * The three arguments pass straight through, in this order, to
   * provideUserNotificationSettingsController.
   */
  public static Checkout provideCheckout(AppModule2 instance,
      NotificationCategoryRepository settlementDataRepository,
      KeyValueRepository userNotificationSettings, PreferenceStore appSettingsController) {
    Checkout checkout = instance.provideUserNotificationSettingsController(settlementDataRepository, userNotificationSettings, appSettingsController);
    c.b.e_2.e(checkout);
    return checkout;
  }
}

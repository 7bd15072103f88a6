/*
 * Passes only NotificationType.Allow, so the ship delay toggle chain in ShipSettingViewModel ends
 * when the permission answer is anything else.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController.NotificationType;

final class ShipDelayFilter<T> implements io.reactivex.functions.Predicate<NotificationType> {
   public static final ShipDelayFilter INSTANCE = new ShipDelayFilter();

   @Override
   public final boolean test(NotificationType it) {
      return it == NotificationType.Allow;
   }
}

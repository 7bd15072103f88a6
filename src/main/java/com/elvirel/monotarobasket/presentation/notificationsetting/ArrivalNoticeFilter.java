/*
 * Passes only NotificationType.Allow, so the arrival notice toggle chain in ShipSettingViewModel
 * ends when the permission answer is anything else.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController.NotificationType;

final class ArrivalNoticeFilter<T> implements io.reactivex.functions.Predicate<NotificationType> {
   public static final ArrivalNoticeFilter INSTANCE = new ArrivalNoticeFilter();

   @Override
   public final boolean test(NotificationType it) {
      return it == NotificationType.Allow;
   }
}

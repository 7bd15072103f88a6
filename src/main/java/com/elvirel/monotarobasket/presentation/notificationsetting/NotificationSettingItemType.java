/*
 * Kinds of row that a NotificationSettingHost reports through getViewType.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

public enum NotificationSettingItemType {
   Header,
   Ship,
   Sale,
   PushTimeRange,
   Category;

}

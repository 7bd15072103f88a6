/*
 * Builds the ordered row list for the notification settings screen from one NotificationSettings
 * snapshot. Rows come out as header, ship, sale and time range, then one row per category. Every
 * row shares the same updater, flag and navigation controller, and all rows except the header also
 * get the analytics tracker. A missing map entry counts as enabled, and the All channel value is
 * copied into the sale, time range and category rows.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.ObservableFlag;

import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.domain.model.NotificationSettings;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NotificationSettingItemFactory {
   private final ObservableFlag updatePushNotificationUseCase;
   private final NotificationSettingsUpdater putNotificationSettingsUseCase;
   private final AnalyticsTracker tracker;

   public NotificationSettingItemFactory(NotificationSettingsUpdater putNotificationSettingsUseCase, ObservableFlag updatePushNotificationUseCase, AnalyticsTracker tracker) {
      this.putNotificationSettingsUseCase = putNotificationSettingsUseCase;
      this.updatePushNotificationUseCase = updatePushNotificationUseCase;
      this.tracker = tracker;
   }

   public final List<NotificationSettingHost> createItems(NotificationSettings notificationSettings, NavigationController navigationController) {
      List<NotificationSettingHost> list = new ArrayList<>();
      list.add(new HeaderSettingItem(this.putNotificationSettingsUseCase, this.updatePushNotificationUseCase, navigationController));
      ShipSettingViewModel shipSettingItem = new ShipSettingViewModel(this.putNotificationSettingsUseCase, this.updatePushNotificationUseCase, navigationController, tracker);
      // A missing ship channel entry defaults to true, which matches the initial values the
      // ShipSettingViewModel constructor already sets.
      Boolean setting = notificationSettings.getShipChannels().get(NotificationSubscriptionShipChannel.ArrivalNotice);
      shipSettingItem.setArrivalNoticeEnabled(setting != null?setting.booleanValue():true);
      setting = notificationSettings.getShipChannels().get(NotificationSubscriptionShipChannel.ShipDelay);
      shipSettingItem.setShipDelayEnabled(setting != null?setting.booleanValue():true);
      setting = notificationSettings.getShipChannels().get(NotificationSubscriptionShipChannel.ShipNotice);
      shipSettingItem.setShipNoticeEnabled(setting != null?setting.booleanValue():true);
      list.add(shipSettingItem);
      // The All channel flag is read once. It becomes the sale row's enabled state and the switch
      // or push state of the time range and category rows; a missing entry means true.
      setting = notificationSettings.getChannels().get(NotificationSubscriptionChannel.All);
      boolean notificationPushEnabled = setting != null?setting.booleanValue():true;
      SaleSettingItem saleSettingItem = new SaleSettingItem(this.putNotificationSettingsUseCase, this.updatePushNotificationUseCase, navigationController, tracker);
      saleSettingItem.setEnabled(notificationPushEnabled);
      list.add(saleSettingItem);
      NotificationTimeRangeViewModel timeRangeItem = new NotificationTimeRangeViewModel(this.putNotificationSettingsUseCase, this.updatePushNotificationUseCase, navigationController, tracker);
      // The selected position is the index of the first TRUE among the time range map values, in
      // the map's iteration order, and indexOf gives -1 when no value is TRUE. Example: values
      // false, true, false select 1.
      timeRangeItem.setSelectedPosition(kotlin.collections.CollectionsKt.indexOf(notificationSettings.getTimeRange().values(), Boolean.TRUE));
      timeRangeItem.setSwitchEnabled(notificationPushEnabled);
      list.add(timeRangeItem);

      // Category rows follow the order in which getCategories() iterates its entries, and each row
      // is built fresh for that entry.
      for (Map.Entry<NotificationCategorySale, Boolean> entry : notificationSettings.getCategories().entrySet()) {
         NotificationCategorySale category = entry.getKey();
         boolean categoryEnabled = entry.getValue().booleanValue();
         CategorySettingItem categoryItem = new CategorySettingItem(this.putNotificationSettingsUseCase, this.updatePushNotificationUseCase, navigationController, tracker);
         categoryItem.setNotificationCategorySale(category);
         categoryItem.setCategoryName(category.getName());
         categoryItem.setEnabled(categoryEnabled);
         categoryItem.setIconUrl(String.valueOf(category.getImageUrl()));
         // Each category row carries the shared All channel state alongside its own enabled flag.
         categoryItem.setPushEnabled(notificationPushEnabled);
         list.add(categoryItem);
      }

      return list;
   }
}

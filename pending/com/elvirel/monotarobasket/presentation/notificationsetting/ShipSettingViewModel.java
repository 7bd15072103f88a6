package com.elvirel.monotarobasket.presentation.notificationsetting;

import androidx.databinding.BaseObservable;

import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.ObservableFlag;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController.NotificationType;

import d.a.o;

/**
 * Holds the three shipping notification toggles. Each change asks for notification permission,
 * sends the new channel state, and puts the toggle back if permission or the request fails.
 */
public final class ShipSettingViewModel extends BaseObservable implements NotificationSettingHost {
   private NotificationSettingItemType viewType;
   private ObservableFlag updatePushNotificationUseCase;
   private NotificationSettingsUpdater putNotificationSettingsUseCase;
   private boolean shipNoticeEnabled;
   private boolean shipDelayEnabled;
   private boolean arrivalNoticeEnabled;
   private d.a.a0.b_2<Boolean> loadingSubject;
   private final NavigationController navigationController;
   private final AnalyticsTracker tracker;

   public ShipSettingViewModel(NotificationSettingsUpdater putNotificationSettingsUseCase, ObservableFlag updatePushNotificationUseCase,
                         NavigationController navigationController, AnalyticsTracker tracker) {
      this.putNotificationSettingsUseCase = putNotificationSettingsUseCase;
      this.updatePushNotificationUseCase = updatePushNotificationUseCase;
      this.navigationController = navigationController;
      this.tracker = tracker;
      this.viewType = NotificationSettingItemType.Ship;
      // All three start on; the factory then overwrites them from the saved settings and keeps
      // them on when a channel is absent.
      this.shipNoticeEnabled = true;
      this.shipDelayEnabled = true;
      this.arrivalNoticeEnabled = true;
      this.loadingSubject = d.a.a0.b_2.Z();
   }

   public o<Boolean> subscribeShipChannel(NotificationSubscriptionShipChannel notificationSubscriptionShipChannel) {
      return NotificationSettingHost.NotificationSettingRules.subscribeShipChannel(this, notificationSubscriptionShipChannel);
   }

   @Override
   public NotificationSettingItemType getViewType() {
      return this.viewType;
   }

   @Override
   public ObservableFlag getUpdatePushNotificationUseCase() {
      return this.updatePushNotificationUseCase;
   }

   @Override
   public NotificationSettingsUpdater getPutNotificationSettingsUseCase() {
      return this.putNotificationSettingsUseCase;
   }

   public final boolean isArrivalNoticeEnabled() {
      return this.arrivalNoticeEnabled;
   }

   public final boolean isShipDelayEnabled() {
      return this.shipDelayEnabled;
   }

   public final boolean isShipNoticeEnabled() {
      return this.shipNoticeEnabled;
   }

   public NavigationController getNavigationController() {
      return this.navigationController;
   }

   public final d.a.a0.b_2<Boolean> getLoadingSubject() {
      return this.loadingSubject;
   }

   /**
    * The field differs from enabled past this check, so !enabled is always the current value and
    * every revert below restores it. If a bound switch echoes a revert back here, this check
    * returns early, so no new request goes out.
    */
   public final void onCheckedChangedArrivalNotice(boolean enabled) {
      if (this.arrivalNoticeEnabled == enabled) {
         return;
      } else {
         // Tracking happens before the permission check, so a tap is counted even when permission
         // is then refused.
         this.tracker.trackToggle("touch_arrival_notice", enabled);
      }

      this.getNavigationController().requireNotificationPermission()
              .D(new d.a.u.f_2() {
                 // Any result other than Allow restores the previous value, so the switch does not
                 // show a setting that was never sent.
                 public final NotificationType revertIfNotAllowed(NotificationType it) {
                    if (it != NotificationType.Allow) {
                       ShipSettingViewModel.this.setArrivalNoticeEnabled(!enabled);
                    }

                    return it;
                 }

                 @Override
                 public Object b(Object value) {
                    NotificationType result = revertIfNotAllowed((NotificationType) value);
                    return result;
                 }
              })
              .t(ArrivalNoticeFilter.INSTANCE)
              .u(new d.a.u.f_2() {
                 public final d.a.i_2 b(NotificationType it) {
                    // Loading goes up here, and both outcome handlers below always lower it again.
                    ShipSettingViewModel.this.getLoadingSubject().e(Boolean.TRUE);
                    return ShipSettingViewModel.this.subscribeShipChannel(NotificationSubscriptionShipChannel.ArrivalNotice).E();
                 }

                 @Override
                 public Object b(Object value) {
                    return b((NotificationType) value);
                 }
              })
              .M(new d.a.u.d_2<Boolean>() {
                 @Override
                 public final void g(Boolean success) {
                    ShipSettingViewModel viewModel = ShipSettingViewModel.this;
                    // Only a true result keeps the new value; false restores the previous one.
                    viewModel.setArrivalNoticeEnabled(success.booleanValue() ? enabled : !enabled);
                    ShipSettingViewModel.this.getLoadingSubject().e(Boolean.FALSE);
                    l.a.a_2.a("onCheckedChangedArrivalNotice: " + ShipSettingViewModel.this.isArrivalNoticeEnabled());
                 }

              }, new d.a.u.d_2<Throwable>() {
                 @Override
                 public final void g(Throwable error) {
                    // Any error reverts the toggle, logs it, clears loading and shows the settings
                    // failure message.
                    ShipSettingViewModel.this.setArrivalNoticeEnabled(!enabled);
                    l.a.a_2.g("onCheckedChangedArrivalNotice: " + ShipSettingViewModel.this.isArrivalNoticeEnabled() + " : " + error);
                    ShipSettingViewModel.this.getLoadingSubject().e(Boolean.FALSE);
                    NavigationController.showMessage$default(ShipSettingViewModel.this.getNavigationController(), R.string.msg_notification_setting_disable, null, 2, null);
                 }
              });
   }

   /**
    * Same flow as onCheckedChangedArrivalNotice, with the ship delay channel, its setter and its
    * tracking key.
    */
   public final void onCheckedChangedShipDelay(boolean enabled) {
      if (this.shipDelayEnabled == enabled) {
         return;
      } else {
         this.tracker.trackToggle("touch_ship_delay", enabled);
      }

      this.getNavigationController().requireNotificationPermission()
              .D(new d.a.u.f_2() {
                 public final NotificationType revertIfNotAllowed(NotificationType it) {
                    if (it != NotificationType.Allow) {
                       ShipSettingViewModel.this.setShipDelayEnabled(!enabled);
                    }

                    return it;
                 }

                 @Override
                 public Object b(Object value) {
                    NotificationType result = revertIfNotAllowed((NotificationType) value);
                    return result;
                 }
              })
              .t(ShipDelayFilter.INSTANCE)
              .u(new d.a.u.f_2() {
                 public final d.a.i_2 b(NotificationType it) {
                    ShipSettingViewModel.this.getLoadingSubject().e(true);
                    return ShipSettingViewModel.this.subscribeShipChannel(NotificationSubscriptionShipChannel.ShipDelay).E();
                 }

                 @Override
                 public Object b(Object value) {
                    return b((NotificationType) value);
                 }
              })
              .M(new d.a.u.d_2<Boolean>() {
                 @Override
                 public final void g(Boolean success) {
                    ShipSettingViewModel viewModel = ShipSettingViewModel.this;
                    viewModel.setShipDelayEnabled(success.booleanValue() ? enabled : !enabled);
                    ShipSettingViewModel.this.getLoadingSubject().e(Boolean.FALSE);
                    l.a.a_2.a("onCheckedChangedShipDelay: " + ShipSettingViewModel.this.isShipDelayEnabled());
                 }

              }
              , new d.a.u.d_2<Throwable>() {
                 @Override
                 public final void g(Throwable error) {
                    ShipSettingViewModel.this.setShipDelayEnabled(!enabled);
                    l.a.a_2.g("onCheckedChangedShipDelay: " + ShipSettingViewModel.this.isShipDelayEnabled() + " : " + error);
                    ShipSettingViewModel.this.getLoadingSubject().e(Boolean.FALSE);
                    NavigationController.showMessage$default(ShipSettingViewModel.this.getNavigationController(), R.string.msg_notification_setting_disable, null, 2, null);
                 }
              });
   }

   /**
    * Same flow as onCheckedChangedArrivalNotice, with the ship notice channel, its setter and its
    * tracking key.
    */
   public final void onCheckedChangedShipNotice(boolean enabled) {
      if (this.shipNoticeEnabled == enabled) {
         return;
      } else {
         this.tracker.trackToggle("touch_ship_notice", enabled);
      }

      this.getNavigationController().requireNotificationPermission()
              .D(new d.a.u.f_2() {
                 public final NotificationType revertIfNotAllowed(NotificationType it) {
                    if (it != NotificationType.Allow) {
                       ShipSettingViewModel.this.setShipNoticeEnabled(!enabled);
                    }

                    return it;
                 }

                 @Override
                 public Object b(Object value) {
                    NotificationType result = revertIfNotAllowed((NotificationType) value);
                    return result;
                 }
              })
              .t(ShipNoticeFilter.INSTANCE)
              .u(new d.a.u.f_2() {
                 public final d.a.i_2 b(NotificationType it) {
                    ShipSettingViewModel.this.getLoadingSubject().e(true);
                    return ShipSettingViewModel.this.subscribeShipChannel(NotificationSubscriptionShipChannel.ShipNotice).E();
                 }

                 @Override
                 public Object b(Object value) {
                    return b((NotificationType) value);
                 }
              })
              .M(new d.a.u.d_2<Boolean>() {
                 @Override
                 public final void g(Boolean success) {
                    ShipSettingViewModel viewModel = ShipSettingViewModel.this;
                    viewModel.setShipNoticeEnabled(success.booleanValue() ? enabled : !enabled);
                    l.a.a_2.a("onCheckedChangedShipNotice: " + ShipSettingViewModel.this.isShipNoticeEnabled());
                    ShipSettingViewModel.this.getLoadingSubject().e(Boolean.FALSE);
                 }

              }, new d.a.u.d_2<Throwable>() {
                 @Override
                 public final void g(Throwable error) {
                    ShipSettingViewModel.this.setShipNoticeEnabled(!enabled);
                    l.a.a_2.g("onCheckedChangedShipNotice: " + ShipSettingViewModel.this.isShipNoticeEnabled() + " : " + error);
                    ShipSettingViewModel.this.getLoadingSubject().e(Boolean.FALSE);
                    NavigationController.showMessage$default(ShipSettingViewModel.this.getNavigationController(), R.string.msg_notification_setting_disable, null, 2, null);
                 }
              });
   }

   /**
    * Notifies bound views, so a revert from the flows above shows up on the switch.
    */
   public final void setArrivalNoticeEnabled(boolean enabled) {
      this.arrivalNoticeEnabled = enabled;
      this.notifyPropertyChanged(2);
   }

   /**
    * Same as setArrivalNoticeEnabled, for the ship delay toggle.
    */
   public final void setShipDelayEnabled(boolean enabled) {
      this.shipDelayEnabled = enabled;
      this.notifyPropertyChanged(4);
   }

   /**
    * Same as setArrivalNoticeEnabled, for the ship notice toggle.
    */
   public final void setShipNoticeEnabled(boolean enabled) {
      this.shipNoticeEnabled = enabled;
      this.notifyPropertyChanged(5);
   }
}

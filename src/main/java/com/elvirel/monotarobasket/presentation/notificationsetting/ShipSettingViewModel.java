/*
 * Backs the ship notification row with three bindable flags: arrival notice, ship delay and ship
 * notice. Each flag changes through a permission-gated write. A toggle handler ignores a value
 * equal to the stored one, records the tap, and asks the NavigationController for notification
 * permission. Only on Allow does it emit true on loadingSubject and run the shared
 * subscribeShipChannel flow. A refusal, an error or the flow's Boolean then sets the flag from the
 * requested state, and success and error both emit false on loadingSubject. The setters call
 * notifyPropertyChanged so that bound views follow every change, including the changes that set a
 * toggle back.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import androidx.databinding.BaseObservable;

import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.ObservableFlag;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController.NotificationType;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public final class ShipSettingViewModel extends BaseObservable implements NotificationSettingHost {
   private NotificationSettingItemType viewType;
   private ObservableFlag updatePushNotificationUseCase;
   private NotificationSettingsUpdater putNotificationSettingsUseCase;
   /**
    * These three flags start true; NotificationSettingItemFactory.createItems overwrites them from
    * the saved settings before the row is added to the list.
    */
   private boolean shipNoticeEnabled;
   private boolean shipDelayEnabled;
   private boolean arrivalNoticeEnabled;
   /**
    * Emits true when a write starts and false when a handler finishes or fails. A PublishSubject
    * replays nothing, so an observer sees only the values emitted after it subscribes.
    */
   private PublishSubject<Boolean> loadingSubject;
   private final NavigationController navigationController;
   private final AnalyticsTracker tracker;

   public ShipSettingViewModel(NotificationSettingsUpdater putNotificationSettingsUseCase, ObservableFlag updatePushNotificationUseCase,
                         NavigationController navigationController, AnalyticsTracker tracker) {
      this.putNotificationSettingsUseCase = putNotificationSettingsUseCase;
      this.updatePushNotificationUseCase = updatePushNotificationUseCase;
      this.navigationController = navigationController;
      this.tracker = tracker;
      this.viewType = NotificationSettingItemType.Ship;
      this.shipNoticeEnabled = true;
      this.shipDelayEnabled = true;
      this.arrivalNoticeEnabled = true;
      this.loadingSubject = PublishSubject.create();
   }

   /**
    * Delegates to the shared rule with this as the host, so the write uses this row's updater and
    * flag.
    */
   public Single<Boolean> subscribeShipChannel(NotificationSubscriptionShipChannel notificationSubscriptionShipChannel) {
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

   public final PublishSubject<Boolean> getLoadingSubject() {
      return this.loadingSubject;
   }

   /**
    * enabled is the state the switch moved to; the stored flag keeps its old value until the
    * request resolves. A call carrying the value already stored returns before tracking or asking
    * for permission.
    */
   public final void onCheckedChangedArrivalNotice(boolean enabled) {
      if (this.arrivalNoticeEnabled == enabled) {
         return;
      } else {
         this.tracker.trackToggle("touch_arrival_notice", enabled);
      }

      // Any permission answer other than Allow stores !enabled. That notifies the bound switch so
      // it returns to its previous position, and the filter below then ends the chain for that
      // answer.
      this.getNavigationController().requireNotificationPermission()
              .map(new Function() {
                 public final NotificationType revertIfNotAllowed(NotificationType it) {
                    if (it != NotificationType.Allow) {
                       ShipSettingViewModel.this.setArrivalNoticeEnabled(!enabled);
                    }

                    return it;
                 }

                 @Override
                 public Object apply(Object value) {
                    NotificationType result = revertIfNotAllowed((NotificationType) value);
                    return result;
                 }
              })
              .filter(ArrivalNoticeFilter.INSTANCE)
              .flatMap(new Function() {
                 public final Observable b(NotificationType it) {
                    // Loading is signalled only after permission is granted, so a refused request
                    // never emits true on loadingSubject.
                    ShipSettingViewModel.this.getLoadingSubject().onNext(Boolean.TRUE);
                    return ShipSettingViewModel.this.subscribeShipChannel(NotificationSubscriptionShipChannel.ArrivalNotice).toObservable();
                 }

                 @Override
                 public Object apply(Object value) {
                    return b((NotificationType) value);
                 }
              })
              .subscribe(new Consumer<Boolean>() {
                 @Override
                 public final void accept(Boolean success) {
                    ShipSettingViewModel viewModel = ShipSettingViewModel.this;
                    // Example: when switching on (enabled is true), a flow result of true keeps
                    // the flag on, and a result of false stores off.
                    viewModel.setArrivalNoticeEnabled(success.booleanValue() ? enabled : !enabled);
                    ShipSettingViewModel.this.getLoadingSubject().onNext(Boolean.FALSE);
                    Timber.d("onCheckedChangedArrivalNotice: " + ShipSettingViewModel.this.isArrivalNoticeEnabled());
                 }

              }, new Consumer<Throwable>() {
                 @Override
                 public final void accept(Throwable error) {
                    // Any error reaches this handler, including one from the permission request
                    // itself or one rethrown by ShipChannelErrorRethrower. It restores the
                    // previous state, emits false even if true was never sent, and shows the
                    // disable message dialog.
                    ShipSettingViewModel.this.setArrivalNoticeEnabled(!enabled);
                    Timber.e("onCheckedChangedArrivalNotice: " + ShipSettingViewModel.this.isArrivalNoticeEnabled() + " : " + error);
                    ShipSettingViewModel.this.getLoadingSubject().onNext(Boolean.FALSE);
                    ShipSettingViewModel.this.getNavigationController().showMessageDialog(R.string.msg_notification_setting_disable, null);
                 }
              });
   }

   /**
    * Same flow as onCheckedChangedArrivalNotice, applied to the ship delay flag. The tap is
    * tracked as touch_ship_delay and the write uses the ShipDelay channel.
    */
   public final void onCheckedChangedShipDelay(boolean enabled) {
      if (this.shipDelayEnabled == enabled) {
         return;
      } else {
         this.tracker.trackToggle("touch_ship_delay", enabled);
      }

      this.getNavigationController().requireNotificationPermission()
              .map(new Function() {
                 public final NotificationType revertIfNotAllowed(NotificationType it) {
                    if (it != NotificationType.Allow) {
                       ShipSettingViewModel.this.setShipDelayEnabled(!enabled);
                    }

                    return it;
                 }

                 @Override
                 public Object apply(Object value) {
                    NotificationType result = revertIfNotAllowed((NotificationType) value);
                    return result;
                 }
              })
              .filter(ShipDelayFilter.INSTANCE)
              .flatMap(new Function() {
                 public final Observable b(NotificationType it) {
                    ShipSettingViewModel.this.getLoadingSubject().onNext(true);
                    return ShipSettingViewModel.this.subscribeShipChannel(NotificationSubscriptionShipChannel.ShipDelay).toObservable();
                 }

                 @Override
                 public Object apply(Object value) {
                    return b((NotificationType) value);
                 }
              })
              .subscribe(new Consumer<Boolean>() {
                 @Override
                 public final void accept(Boolean success) {
                    ShipSettingViewModel viewModel = ShipSettingViewModel.this;
                    // Example: when switching off (enabled is false), a flow result of true stores
                    // off, and a result of false stores on again.
                    viewModel.setShipDelayEnabled(success.booleanValue() ? enabled : !enabled);
                    ShipSettingViewModel.this.getLoadingSubject().onNext(Boolean.FALSE);
                    Timber.d("onCheckedChangedShipDelay: " + ShipSettingViewModel.this.isShipDelayEnabled());
                 }

              }
              , new Consumer<Throwable>() {
                 @Override
                 public final void accept(Throwable error) {
                    // Restores the previous state and emits false on loadingSubject, even when the
                    // error came from the permission request and true was never emitted.
                    ShipSettingViewModel.this.setShipDelayEnabled(!enabled);
                    Timber.e("onCheckedChangedShipDelay: " + ShipSettingViewModel.this.isShipDelayEnabled() + " : " + error);
                    ShipSettingViewModel.this.getLoadingSubject().onNext(Boolean.FALSE);
                    ShipSettingViewModel.this.getNavigationController().showMessageDialog(R.string.msg_notification_setting_disable, null);
                 }
              });
   }

   /**
    * Same flow as onCheckedChangedArrivalNotice, applied to the ship notice flag. The tap is
    * tracked as touch_ship_notice and the write uses the ShipNotice channel.
    */
   public final void onCheckedChangedShipNotice(boolean enabled) {
      if (this.shipNoticeEnabled == enabled) {
         return;
      } else {
         this.tracker.trackToggle("touch_ship_notice", enabled);
      }

      this.getNavigationController().requireNotificationPermission()
              .map(new Function() {
                 public final NotificationType revertIfNotAllowed(NotificationType it) {
                    if (it != NotificationType.Allow) {
                       ShipSettingViewModel.this.setShipNoticeEnabled(!enabled);
                    }

                    return it;
                 }

                 @Override
                 public Object apply(Object value) {
                    NotificationType result = revertIfNotAllowed((NotificationType) value);
                    return result;
                 }
              })
              .filter(ShipNoticeFilter.INSTANCE)
              .flatMap(new Function() {
                 public final Observable b(NotificationType it) {
                    ShipSettingViewModel.this.getLoadingSubject().onNext(true);
                    return ShipSettingViewModel.this.subscribeShipChannel(NotificationSubscriptionShipChannel.ShipNotice).toObservable();
                 }

                 @Override
                 public Object apply(Object value) {
                    return b((NotificationType) value);
                 }
              })
              .subscribe(new Consumer<Boolean>() {
                 @Override
                 public final void accept(Boolean success) {
                    ShipSettingViewModel viewModel = ShipSettingViewModel.this;
                    // The stored flag becomes the requested state only when the flow emits true;
                    // any other result keeps the previous state.
                    viewModel.setShipNoticeEnabled(success.booleanValue() ? enabled : !enabled);
                    Timber.d("onCheckedChangedShipNotice: " + ShipSettingViewModel.this.isShipNoticeEnabled());
                    ShipSettingViewModel.this.getLoadingSubject().onNext(Boolean.FALSE);
                 }

              }, new Consumer<Throwable>() {
                 @Override
                 public final void accept(Throwable error) {
                    // Restores the previous state and shows the same dialog as the other two
                    // toggles.
                    ShipSettingViewModel.this.setShipNoticeEnabled(!enabled);
                    Timber.e("onCheckedChangedShipNotice: " + ShipSettingViewModel.this.isShipNoticeEnabled() + " : " + error);
                    ShipSettingViewModel.this.getLoadingSubject().onNext(Boolean.FALSE);
                    ShipSettingViewModel.this.getNavigationController().showMessageDialog(R.string.msg_notification_setting_disable, null);
                 }
              });
   }

   /**
    * Each setter stores its value and then calls notifyPropertyChanged with its own fixed id, so
    * bound views refresh that property. The handlers above depend on this to move a switch back
    * when they set a toggle back.
    */
   public final void setArrivalNoticeEnabled(boolean enabled) {
      this.arrivalNoticeEnabled = enabled;
      this.notifyPropertyChanged(2);
   }

   public final void setShipDelayEnabled(boolean enabled) {
      this.shipDelayEnabled = enabled;
      this.notifyPropertyChanged(4);
   }

   public final void setShipNoticeEnabled(boolean enabled) {
      this.shipNoticeEnabled = enabled;
      this.notifyPropertyChanged(5);
   }
}

/*
 * Backs the all-sales row of the notification settings list as a bindable item. onAllToggled
 * records the toggle, asks NavigationController for notification permission and, on Allow, sends a
 * subscription update for the All channel through NotificationSettingRules, using the use cases
 * this host exposes. The enabled state changes only once the outcome is known; resultSubject then
 * reports the final state, and loadingSubject marks the start and end of the request. A denied
 * permission reverts the toggle without emitting on either subject.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import androidx.databinding.BaseObservable;

import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.ObservableFlag;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public final class SaleSettingItem extends BaseObservable
        implements NotificationSettingHost {
    /**
     * 通知設定アイテムのタイプ
     */
    private NotificationSettingItemType itemType = NotificationSettingItemType.Sale;

    /**
     * Starts as true and changes only through setEnabled.
     */
    private boolean enabled = true;
    /**
     * Fixed value returned by getIconUrl; no setter exists.
     */
    private final String iconUrl = "https://images.shop.example/app/img/common/notificationPB.png";

    private NotificationSettingsUpdater putNotificationSettingsUseCase;

    private ObservableFlag updateUseCase;

    private final NavigationController navigationController;

    private final AnalyticsTracker tracker;

    @Override
    public NotificationSettingItemType getViewType() {
        return itemType;
    }

    @Override
    public ObservableFlag getUpdatePushNotificationUseCase() {
        return updateUseCase;
    }
    @Override
    public NotificationSettingsUpdater getPutNotificationSettingsUseCase() {
        return putNotificationSettingsUseCase;
    }
    /**
     * セール設定の処理結果を通知する
     */
    private PublishSubject<Boolean> resultSubject = PublishSubject.create();
    /**
     * Emits the final enabled state after an update completes or fails. It never emits when
     * permission is denied.
     */
    public final PublishSubject<Boolean> getResultSubject() {
                return this.resultSubject;
    }

    public NavigationController getNavigationController() {
        return navigationController;
    }


    public final PublishSubject<Boolean> getLoadingSubject() {
        return this.loadingSubject;
    }

    public final boolean isEnabled() {
        return enabled;
    }


    public SaleSettingItem(
            NotificationSettingsUpdater putNotificationSettingsUseCase,
            ObservableFlag updatePushNotificationUseCase,
            NavigationController navigationController,
            AnalyticsTracker tracker) {
        this.putNotificationSettingsUseCase = putNotificationSettingsUseCase;
        this.updateUseCase = updatePushNotificationUseCase;
        this.navigationController = navigationController;
        this.tracker = tracker;
    }

    /**
     * Emits true when the update starts and false once it finishes or fails. A denied permission
     * emits nothing here.
     */
    private PublishSubject<Boolean> loadingSubject = PublishSubject.create();
    public final String getIconUrl() {
        return iconUrl;
    }

    /**
     * Runs asynchronously. Callers see the old enabled value until the subscriber or the revert
     * step sets it.
     */
    public final void onAllToggled(final boolean checked) {
        // Same-value calls return before tracking, so re-delivering the current switch state sends
        // no event and starts no request.
        if (this.enabled == checked) {
            return;
        }
        Timber.d( "onCheckedChanged: PB(All) Switch: " + checked);

        // Tracked before permission is asked, so toggles that are later reverted are tracked too.
        this.tracker.trackToggle("touch_whole_setting", checked);

        this.getNavigationController().requireNotificationPermission()
                .map(new Function() {
            public final NavigationController.NotificationType a(NavigationController.NotificationType it) {
                // Any result other than Allow reverts the toggle. The field already equals
                // !checked here, so the call mainly re-notifies bindings.
                if (it != NavigationController.NotificationType.Allow) {
                    setEnabled(!checked);
                }
                return it;
            }

            @Override
            public Object apply(Object value) {
                return a((NavigationController.NotificationType) value);
            }
        }).filter(SaleAllowPredicate.INSTANCE).flatMap(new Function() {
            // Sets loading to true only after permission is Allow, then turns the Single into an
            // Observable for flatMap.
            public final Observable b(NavigationController.NotificationType it) {
                getLoadingSubject().onNext(true);
                return updateSubscription(NotificationSubscriptionChannel.All).toObservable();
            }

            @Override
            public Object apply(Object value) {
                return b((NavigationController.NotificationType) value);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) {
                // Example: checked is false. A true result sets false; a false result restores
                // true. Either way, resultSubject then reports that state.
                setEnabled(success ? checked : !checked);
                getResultSubject().onNext( isEnabled());
                getLoadingSubject().onNext(false);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any error, from either the permission request or the update, reverts the toggle,
                // reports the state, clears loading and shows the disable dialog with no callback.
                setEnabled(!checked);
                getResultSubject().onNext(isEnabled());
                getLoadingSubject().onNext(false);
                SaleSettingItem.this
                                .getNavigationController().showMessageDialog(
                                       R.string.msg_notification_setting_disable, null);
            }
        });
    }

    /**
     * Notifies listeners even when the value is unchanged; the revert steps rely on this.
     */
    public final void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
        // データバインディングのフィールドID
        notifyPropertyChanged(1);
    }

    /**
     * Passes this host and the given channel to NotificationSettingRules. onAllToggled passes All
     * and reads the resulting Boolean as success or failure.
     */
    public Single<Boolean> updateSubscription(final NotificationSubscriptionChannel notificationSubscriptionChannel) {
        return NotificationSettingHost.NotificationSettingRules.subscribeChannel(this, notificationSubscriptionChannel);
    }
}

package com.elvirel.monotarobasket.presentation.notificationsetting;

import androidx.databinding.BaseObservable;

import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.ObservableFlag;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

import d.a.o;

public final class SaleSettingItem extends BaseObservable
        implements NotificationSettingHost {
    /**
     * 通知設定アイテムのタイプ
     */
    private NotificationSettingItemType itemType = NotificationSettingItemType.Sale;

    private boolean enabled = true;
    /**
     * The same for every instance; getIconUrl always returns this value.
     */
    private final String iconUrl = "https://images.shop.example/app/img/common/notificationPB.png";

    /**
     * Despite its name, this holds the put-settings use case passed to the constructor.
     */
    private NotificationSettingsUpdater itemBinding;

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
        return itemBinding;
    }
    /**
     * セール設定の処理結果を通知する
     */
    private d.a.a0.b_2<Boolean> resultSubject = d.a.a0.b_2.Z();
    public final d.a.a0.b_2<Boolean> getResultSubject() {
                return this.resultSubject;
    }

    public NavigationController getNavigationController() {
        return navigationController;
    }


    public final d.a.a0.b_2<Boolean> getLoadingSubject() {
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
        itemBinding = putNotificationSettingsUseCase;
        this.updateUseCase = updatePushNotificationUseCase;
        this.navigationController = navigationController;
        this.tracker = tracker;
    }

    /**
     * A field initializer, so it runs before the constructor body even though it is written after
     * it.
     */
    private d.a.a0.b_2<Boolean> loadingSubject = d.a.a0.b_2.Z();
    public final String getIconUrl() {
        return iconUrl;
    }

    public final void onAllToggled(final boolean checked) {
        // Repeated callbacks with the current state stop here and are neither logged nor tracked.
        if (this.enabled == checked) {
            return;
        }
        l.a.a_2.a( "onCheckedChanged: PB(All) Switch: " + checked);

        // Tracked under a fixed id before permission is known, so denied toggles are counted as
        // well.
        this.tracker.trackToggle("touch_whole_setting", checked);

        this.getNavigationController().requireNotificationPermission()
                .D(new d.a.u.f_2() {
            public final NavigationController.NotificationType a(NavigationController.NotificationType it) {
                // The early return means the field already holds !checked. This keeps its value
                // but notifies the binding so the switch is redrawn.
                if (it != NavigationController.NotificationType.Allow) {
                    setEnabled(!checked);
                }
                return it;
            }

            @Override
            public Object b(Object value) {
                return a((NavigationController.NotificationType) value);
            }
        }).t(SaleAllowPredicate.INSTANCE).u(new d.a.u.f_2() {
            public final d.a.i_2 b(NavigationController.NotificationType it) {
                // Only Allow reaches this step; the update always targets the All channel.
                getLoadingSubject().e(true);
                return updateSubscription(NotificationSubscriptionChannel.All).E();
            }

            @Override
            public Object b(Object value) {
                return b((NavigationController.NotificationType) value);
            }
        }).M(new d.a.u.d_2<Boolean>() {
            @Override
            public void g(Boolean success) {
                // resultSubject receives the state after any rollback, so listeners see the
                // switch's real value.
                setEnabled(success ? checked : !checked);
                getResultSubject().e( isEnabled());
                getLoadingSubject().e(false);

            }
        }, new d.a.u.d_2<Throwable>() {
            @Override
            public void g(Throwable throwable) {
                // On error the old value is restored and reported, loading is cleared, and the
                // disable message is shown.
                setEnabled(!checked);
                getResultSubject().e(isEnabled());
                getLoadingSubject().e(false);
                NavigationController.showMessageDialog$default(
                                SaleSettingItem.this
                                .getNavigationController(),
                                       R.string.msg_notification_setting_disable, null, 2, null);
            }
        });
    }

    public final void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
        // データバインディングのフィールドID
        notifyPropertyChanged(1);
    }

    /**
     * Delegates to the shared host rules, passing this item as the host.
     */
    public o<Boolean> updateSubscription(final NotificationSubscriptionChannel notificationSubscriptionChannel) {
        return NotificationSettingHost.NotificationSettingRules.subscribeChannel(this, notificationSubscriptionChannel);
    }
}

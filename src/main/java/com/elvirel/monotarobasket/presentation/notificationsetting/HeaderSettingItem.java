/*
 * A fixed Header row for the notification settings list. It holds the settings updater and the
 * push flag it is built with and exposes them through the NotificationSettingHost getters; it has
 * no toggle logic of its own.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import androidx.databinding.BaseObservable;

import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.ObservableFlag;

import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

public final class HeaderSettingItem extends BaseObservable
        implements NotificationSettingHost {
    /**
     * 通知設定アイテムのタイプ
     */
    private NotificationSettingItemType itemType = NotificationSettingItemType.Header;

    /**
     * Holds the value passed as putNotificationSettingsUseCase; getPutNotificationSettingsUseCase
     * returns it.
     */
    private NotificationSettingsUpdater itemBinding;

    private ObservableFlag pushUseCase;

    @Override
    public ObservableFlag getUpdatePushNotificationUseCase() {
        return pushUseCase;
    }
    @Override
    public NotificationSettingsUpdater getPutNotificationSettingsUseCase() {
        return itemBinding;
    }

    public HeaderSettingItem(
            NotificationSettingsUpdater putNotificationSettingsUseCase,
            ObservableFlag updatePushNotificationUseCase,
            NavigationController navigationController) {
        this.itemBinding = putNotificationSettingsUseCase;
        this.pushUseCase = updatePushNotificationUseCase;
    }

    @Override
    public NotificationSettingItemType getViewType() {
        // Always Header, because no member of this class reassigns itemType.
        return itemType;
    }
}

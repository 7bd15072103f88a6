/*
 * Backs one category row of the notification settings list as a bindable item. Setters for enabled
 * and pushEnabled notify data-binding listeners, while applyCategoryEnabled runs the toggle flow:
 * record analytics, ask NavigationController for notification permission, then send the update for
 * the stored sale category through NotificationSettingRules, using the use cases this host
 * exposes. The enabled field is set to the requested value only after the update reports success,
 * and loadingSubject tells subscribers when a request is in progress. The sale category must be
 * set before a toggle, because reading it while null throws.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import androidx.databinding.BaseObservable;

import app.analytics.notifications.NotificationSettingsUpdater;
import app.analytics.notifications.ObservableFlag;

import com.elvirel.monotarobasket.R;
import com.elvirel.monotarobasket.application.analytics.AnalyticsTracker;
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.presentation.common.navigation.NavigationController;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * 通知設定のカテゴリ設定項目
 */
public final class CategorySettingItem extends BaseObservable implements NotificationSettingHost {

    /**
     * getViewType returns this Category value, and nothing in this class reassigns it.
     */
    private NotificationSettingItemType itemType = NotificationSettingItemType.Category;

    private boolean enabled = true;

    private boolean pushEnabled = true;

    private String iconUrl;

    private String categoryName;

    private NotificationSettingsUpdater putNotificationSettingsUseCase;

    private ObservableFlag pushUseCase;

    private final NavigationController navigationController;
    private final AnalyticsTracker tracker;

    /**
     * 読み込み中フラグ
     */
    private PublishSubject<Boolean> loadingSubject = PublishSubject.create();

    /**
     * Stays null until setNotificationCategorySale is called. Both getNotificationCategorySale and
     * applyCategoryEnabled throw UninitializedPropertyAccessException while it is null.
     */
    public com.elvirel.monotarobasket.domain.model.NotificationCategorySale notificationCategorySale;

    public CategorySettingItem(NotificationSettingsUpdater putNotificationSettingsUseCase, ObservableFlag updatePushNotificationUseCase, NavigationController navigationController, AnalyticsTracker tracker) {
        this.putNotificationSettingsUseCase = putNotificationSettingsUseCase;
        this.pushUseCase = updatePushNotificationUseCase;

        this.navigationController = navigationController;
        this.tracker = tracker;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    /**
     * Notifies listeners even when the value is unchanged; the revert steps in
     * applyCategoryEnabled rely on this.
     */
    public final void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
        // データバインディングのフィールドID
        notifyPropertyChanged(3);
    }
    public final void setPushEnabled(boolean isPushEnabled) {
        this.pushEnabled = isPushEnabled;
        // データバインディングのフィールドID
        notifyPropertyChanged(6);
    }
    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public final boolean isEnabled() {
        return enabled;
    }
    public final boolean isPushEnabled() {
        return pushEnabled;
    }
    public final String getCategoryName() {
        return categoryName;
    }
    public final String getIconUrl() {
        return iconUrl;
    }

    @Override
    public NotificationSettingItemType getViewType() {
        return itemType;
    }

    public NavigationController getNavigationController() {
        return navigationController;
    }


    @Override
    public ObservableFlag getUpdatePushNotificationUseCase() {
        return pushUseCase;
    }
    @Override
    public NotificationSettingsUpdater getPutNotificationSettingsUseCase() {
        return putNotificationSettingsUseCase;
    }

    /**
     * Behaves like a Kotlin lateinit read: it throws UninitializedPropertyAccessException instead
     * of returning null.
     */
    public final NotificationCategorySale getNotificationCategorySale() {
        NotificationCategorySale sale = this.notificationCategorySale;
        if (sale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationCategorySale");
        }

        return sale;
    }

    public final void setNotificationCategorySale(NotificationCategorySale sale) {
        this.notificationCategorySale = sale;
    }

    /**
     * Delegates to NotificationSettingRules with this item as the host. applyCategoryEnabled reads
     * the Boolean from the returned Single as success or failure.
     */
    public Single<Boolean> updateCategory(final NotificationCategorySale notificationCategorySale) {
        return NotificationSettingHost.NotificationSettingRules.subscribeSaleCategory(this, notificationCategorySale);
    }

    public final PublishSubject<Boolean> getLoadingSubject() {
        return this.loadingSubject;
    }
    /**
     * Runs asynchronously. The enabled field keeps its old value until the subscriber or the
     * revert step below sets it.
     */
    public final void applyCategoryEnabled( final boolean enabled) {
        // Returns when the requested state equals the current one, so re-delivering the same value
        // sends no tracking event and starts no request.
        if (this.enabled == enabled) {
            return;
        }
        // Reads the field directly rather than through the getter, with the same null check.
        NotificationCategorySale sale = this.notificationCategorySale;
        if (sale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationCategorySale");
        }

        // The requested state is tracked before permission is asked, so the event is sent even if
        // the change is later reverted.
        this.tracker.trackToggle(AnalyticsTracker.Companion.formatTouchId(sale.getCode()), enabled);

        getNavigationController().requireNotificationPermission()
                .map(new Function() {
            public final NavigationController.NotificationType a(NavigationController.NotificationType it) {
                // Any result other than Allow reverts the toggle. Since the guard passed, the
                // field already holds !enabled, so this call mainly re-fires the change
                // notification to bound views.
                if (it != NavigationController.NotificationType.Allow) {
                    CategorySettingItem.this.setEnabled(!enabled);
                }

                return it;
            }

            @Override
            public Object apply(Object value) {
                return a((NavigationController.NotificationType) value);
            }
        }).filter(CategoryAllowPredicate.INSTANCE).flatMap(new Function() {
            // Sets loading to true only after permission is Allow, then turns the update Single
            // into an Observable so flatMap can merge it.
            public final Observable b(NavigationController.NotificationType it) {
                CategorySettingItem.this.getLoadingSubject().onNext(true);
                return CategorySettingItem.this.updateCategory(CategorySettingItem.this.getNotificationCategorySale()).toObservable();
            }

            @Override
            public Object apply(Object value) {
                return b((NavigationController.NotificationType) value);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean success) {
                CategorySettingItem item = CategorySettingItem.this;

                // Example: enabled requested as true. A true result sets true; a false result sets
                // false, which leaves the row off.
                item.setEnabled(success ? enabled : !enabled);
                CategorySettingItem.this.getLoadingSubject().onNext(false);
                Timber.d(String.valueOf(CategorySettingItem.this.isEnabled()));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // An error from either the permission request or the update reverts the toggle,
                // clears loading and shows the disable message dialog, which is given no callback.
                setEnabled(!enabled);
                Timber.e(isEnabled() + " : " + error);
                CategorySettingItem.this.getLoadingSubject().onNext(false);
                CategorySettingItem
                        .this.getNavigationController().showMessageDialog(R.string.msg_notification_setting_disable, null);
            }
        });
    }
}

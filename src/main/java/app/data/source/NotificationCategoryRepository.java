/*
 * Declares reads and per-setting saves of notification preferences, each returning a Single, with
 * saves reporting success as a Boolean. Callers that want the default argument for three of the
 * saves go through the nested helpers. NotificationSettingsMigratorImpl does this with mask 1 to
 * store null subscription, shipping and time-range settings.
 */
package app.data.source;

import com.elvirel.monotarobasket.domain.model.AppVersion;
import com.elvirel.monotarobasket.domain.model.NotificationCategorySale;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionChannel;
import com.elvirel.monotarobasket.domain.model.NotificationSubscriptionShipChannel;
import com.elvirel.monotarobasket.domain.model.NotificationTimeRange;
import com.elvirel.monotarobasket.domain.model.UserNotificationSettings;

import java.util.List;

import io.reactivex.Single;

public interface NotificationCategoryRepository {

    /**
     * アプリバージョンを保存する
     *
     */
    Single<Boolean> saveAppVersion(AppVersion data);

    /**
     * 通知受信オン・オフを保存する
     *
     * 引数：[NotificationSubscriptionChannel] 通知
     *
     */
    Single<Boolean> saveNotificationSubscriptionChannel(NotificationSubscriptionChannel data);

    /**
     * 配送通知オン・オフを保存する
     *
     * 引数：[NotificationSubscriptionShipChannel] 配送
     *
     */
    Single<Boolean> saveNotificationSubscriptionShipChannel(NotificationSubscriptionShipChannel data);

    /**
     * 通知カテゴリを保存する
     *
     * 引数：[NotificationCategorySale] カテゴリ
     *
     */
    Single<Boolean> saveNotificationCategorySale(NotificationCategorySale data);

    /**
     * Push通知の受信する時間を保存する
     *
     * 引数：[NotificationTimeRange]
     *
     */
    Single<Boolean> savePushTimeRange(NotificationTimeRange data);

    /**
     * ユーザー通知設定を取得する
     *
     */
    Single<UserNotificationSettings> getUserNotificationSettings();

    /**
     * Push通知の受信カテゴリを取得する
     *
     */
    Single<List<Integer>> getSubscribedCategories();


    /**
     * These are default-argument helpers for three save methods. Each takes the repository, the
     * data, a mask and a trailing object. A non-null trailing object throws
     * UnsupportedOperationException, and bit 0 of the mask replaces data with null before the call
     * is delegated.
     */
    final class DefaultImpls {
        public static Single saveNotificationSubscriptionChannel(NotificationCategoryRepository repository, NotificationSubscriptionChannel data, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveNotificationSubscriptionChannel");
            }
            // With mask 1, any data is saved as null. With mask 0, the data passes through. With
            // mask 2, bit 0 is clear, so the data is kept.
            if ((i & 1) != 0) {
                data = null;
            }
            return repository.saveNotificationSubscriptionChannel(data);
        }

        public static Single saveNotificationSubscriptionShipChannel(NotificationCategoryRepository repository, NotificationSubscriptionShipChannel data, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveNotificationSubscriptionShipChannel");
            }
            // The same mask rule applies here: mask 1, as the migrator passes, saves the ship
            // channel as null.
            if ((i & 1) != 0) {
                data = null;
            }
            return repository.saveNotificationSubscriptionShipChannel(data);
        }

        public static Single savePushTimeRange(NotificationCategoryRepository repository, NotificationTimeRange data, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: savePushTimeRange");
            }
            // With bit 0 set, the time range saved is null, whatever range the caller passed.
            if ((i & 1) != 0) {
                data = null;
            }
            return repository.savePushTimeRange(data);
        }
    }
}

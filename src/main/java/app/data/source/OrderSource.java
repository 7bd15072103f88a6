/*
 * Declares updating and deleting a device token's user notification settings, each returning a
 * Boolean Single. Deleting needs only the token, while saving also takes the full settings object.
 */
package app.data.source;

import com.elvirel.monotarobasket.domain.model.DeviceToken;
import com.elvirel.monotarobasket.domain.model.UserNotificationSettings;

import io.reactivex.Single;

public interface OrderSource {
    /**
     * ユーザー通知設定 を更新する。
     *
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> saveUserNotificationSettings(DeviceToken deviceToken, UserNotificationSettings userNotificationSettings);

    /**
     * ユーザー通知設定 を削除する。
     *
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> deleteUserNotificationSettings(DeviceToken deviceToken);

}

/*
 * Declares an asynchronous fetch of the notification settings master, which is delivered once
 * through a Single.
 */
package app.data.source;

import com.elvirel.monotarobasket.domain.model.NotificationSettingsMaster;

import io.reactivex.Single;

public interface AppInfoSource {

    /**
     * 通知設定マスタ を取得する
     *
     * @return [Single] <[NotificationSettingsMaster]>
     */
    Single<NotificationSettingsMaster> getNotificationSettingsMaster();
}

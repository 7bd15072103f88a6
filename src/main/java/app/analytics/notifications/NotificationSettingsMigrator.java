/*
 * Declares one migration step for notification settings, returning a Boolean Single.
 */
package app.analytics.notifications;

import io.reactivex.Single;

public interface NotificationSettingsMigrator {

    /**
     * 通知設定のマイグレーション処理を行う。
     *
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> migrate();
}

package app.analytics.notifications;

import io.reactivex.Single;

/**
 * Unlike AnalyticsRepository, which emits Unit, these methods emit a Boolean, so callers can tell
 * whether each send succeeded.
 */
public interface LogFirebaseUseCase {

    /**
     * スクリーン名を送出する。
     *
     * 引数：screenName スクリーン名
     *
     * 返す値：[Single] <[Boolean]>
     */
    Single<Boolean> logScreen(String screenName);

    /**
     * イベントを送出する。
     *
     * 引数：prefix  イベント名
     * 引数：suffix  連結したい文字列
     * 引数：returnDetermination  判定フラグ
     * 引数：param0  送出する文字列
     *
     * 返す値：[Single] <[Boolean]>
     */
    Single<Boolean> logEvent(String prefix, String suffix, boolean returnDetermination, String param0);

    /**
     * ユーザープロパティを送出する。
     *
     * 引数：name  プロパティ名
     * 引数：value  値
     *
     * 返す値：[Single] <[Boolean]>
     */
    Single<Boolean> setUserProperty(String name, String value);
}

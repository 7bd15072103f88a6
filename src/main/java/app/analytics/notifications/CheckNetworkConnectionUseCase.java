package app.analytics.notifications;

import io.reactivex.Observable;

/**
 * Unlike the Single-based use cases, this stream can emit many times.
 */
public interface CheckNetworkConnectionUseCase {

    /**
     * 通信環境状態を監視し、変化があるたびに変更後の状態を value として返す。
     *
     * @return Can return 2 values:
     * - True when connected.
     * - False when disconnected.
     */
    Observable<Boolean> execute();
}

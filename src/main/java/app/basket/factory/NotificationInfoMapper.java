/*
 * Wraps a fetched NotificationInfo in a present Optional, so JsBridge.loadNotificationInfo can
 * return it through the shared result path.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import com.elvirel.monotarobasket.domain.model.NotificationInfo;

import io.reactivex.functions.Function;

/**
 * プッシュ通知情報マッパー。
 */
final class NotificationInfoMapper<T, R> implements Function {
    public static final NotificationInfoMapper INSTANCE = new NotificationInfoMapper();

    public final Optional<NotificationInfo> apply(NotificationInfo it) {
        return Optional.of(it);
    }

    /**
     * The untyped override casts first, so a non-NotificationInfo input fails with
     * ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return apply((NotificationInfo) o);
    }
}

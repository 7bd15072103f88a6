/*
 * Wraps the Boolean from the push notification update use case in a present Optional for
 * JsBridge.updatePushNotifications to return.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

/**
 * プッシュ通知のリザルトのマッパー。
 */
final class PushNotificationResultMapper<T, R> implements Function {
    public static final PushNotificationResultMapper INSTANCE = new PushNotificationResultMapper();

    public final Optional<Boolean> apply(Boolean it) {
        return Optional.of(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

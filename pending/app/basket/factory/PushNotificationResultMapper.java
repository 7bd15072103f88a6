package app.basket.factory;

import b.b.b.a.e_2;

import io.reactivex.functions.Function;

/**
 * プッシュ通知のリザルトのマッパー。
 */
final class PushNotificationResultMapper<T, R> implements Function {
    public static final PushNotificationResultMapper INSTANCE = new PushNotificationResultMapper();

    public final e_2<Boolean> apply(Boolean it) {
        return e_2.d(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

package app.basket.factory;

import b.b.b.a.e_2;

import com.elvirel.monotarobasket.domain.model.NotificationInfo;

import io.reactivex.functions.Function;

/**
 * プッシュ通知情報マッパー。
 */
final class NotificationInfoMapper<T, R> implements Function {
    public static final NotificationInfoMapper INSTANCE = new NotificationInfoMapper();

    public final e_2<NotificationInfo> apply(NotificationInfo it) {
        return e_2.d(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((NotificationInfo) o);
    }
}

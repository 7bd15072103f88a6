package app.basket.factory;

import b.b.b.a.e_2;

import io.reactivex.functions.Function;

/**
 * PutUserステータスマッパー。
 */
final class PutUserStatusesResultMapper<T, R> implements Function {
    public static final PutUserStatusesResultMapper INSTANCE = new PutUserStatusesResultMapper();

    public final e_2<Boolean> apply(Boolean it) {
        return e_2.d(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

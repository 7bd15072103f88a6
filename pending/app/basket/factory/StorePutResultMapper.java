package app.basket.factory;

import b.b.b.a.e_2;

import io.reactivex.functions.Function;

/**
 * ストレージPut。
 */
final class StorePutResultMapper<T, R> implements Function {
    public static final StorePutResultMapper INSTANCE = new StorePutResultMapper();

    public final e_2<Boolean> apply(Boolean it) {
        return e_2.d(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

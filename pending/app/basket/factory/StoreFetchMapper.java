package app.basket.factory;

import b.b.b.a.e_2;

import io.reactivex.functions.Function;

/**
 * フェッチ。
 */
final class StoreFetchMapper<T, R> implements Function<Object, e_2<Object>> {
    public static final StoreFetchMapper INSTANCE = new StoreFetchMapper<>();

    @Override
    public final e_2<Object> apply(Object it) {
        return e_2.d(it);
    }
}

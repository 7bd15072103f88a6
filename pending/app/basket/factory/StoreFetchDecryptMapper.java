package app.basket.factory;

import app.data.util.UrlUtil;

import b.b.b.a.e_2;

import io.reactivex.functions.Function;

/**
 * フェッチ復号化。
 */
final class StoreFetchDecryptMapper<T, R> implements Function<Object, e_2<Object>> {
    public static final StoreFetchDecryptMapper INSTANCE = new StoreFetchDecryptMapper<>();

    @Override
    public final e_2<Object> apply(Object it) {
        return e_2.d(it instanceof String && !((String) it).isEmpty()
                ? UrlUtil.decode((String) it)
                : it);
    }
}

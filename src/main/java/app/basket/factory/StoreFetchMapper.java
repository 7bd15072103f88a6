/*
 * Wraps a stored value unchanged in a present Optional for JsBridge.storeFetch, with no decoding.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

/**
 * フェッチ。
 */
final class StoreFetchMapper<T, R> implements Function<Object, Optional<Object>> {
    public static final StoreFetchMapper INSTANCE = new StoreFetchMapper<>();

    @Override
    public final Optional<Object> apply(Object it) {
        return Optional.of(it);
    }
}

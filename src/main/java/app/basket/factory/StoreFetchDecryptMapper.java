/*
 * Post-processes a stored value for JsBridge.storeFetchDecrypt. Non-empty strings go through
 * UrlUtil.decode, while empty strings and non-strings are wrapped unchanged.
 */
package app.basket.factory;

import app.data.util.UrlUtil;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

/**
 * フェッチ復号化。
 */
final class StoreFetchDecryptMapper<T, R> implements Function<Object, Optional<Object>> {
    public static final StoreFetchDecryptMapper INSTANCE = new StoreFetchDecryptMapper<>();

    @Override
    public final Optional<Object> apply(Object it) {
        return Optional.of(it instanceof String && !((String) it).isEmpty()
                ? UrlUtil.decode((String) it)
                : it);
    }
}

/*
 * Wraps the Boolean outcome of the plain storage write in JsBridge.storePut in a present Optional
 * for the reply.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

/**
 * ストレージPut。
 */
final class StorePutResultMapper<T, R> implements Function {
    public static final StorePutResultMapper INSTANCE = new StorePutResultMapper();

    public final Optional<Boolean> apply(Boolean it) {
        return Optional.of(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

/*
 * Wraps the Boolean outcome of the encoded storage write in JsBridge.storePutEncrypt in a present
 * Optional for the reply.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

/**
 * ストレージPut暗号化。
 */
final class StorePutEncryptResultMapper<T, R> implements Function {
    public static final StorePutEncryptResultMapper INSTANCE = new StorePutEncryptResultMapper();

    public final Optional<Boolean> apply(Boolean it) {
        return Optional.of(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

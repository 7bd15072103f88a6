/*
 * Wraps the Boolean outcome of saving one user status, from JsBridge.putUserStatus, in a present
 * Optional for the reply.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

/**
 * PutUserステータスマッパー。
 */
final class PutUserStatusResultMapper<T, R> implements Function {
    public static final PutUserStatusResultMapper INSTANCE = new PutUserStatusResultMapper();

    public final Optional<Boolean> apply(Boolean it) {
        return Optional.of(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

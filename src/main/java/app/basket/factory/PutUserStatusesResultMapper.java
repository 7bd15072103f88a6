/*
 * Wraps the Boolean outcome of saving a batch of user statuses, from JsBridge.putUserStatuses, in
 * a present Optional for the reply.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

/**
 * PutUserステータスマッパー。
 */
final class PutUserStatusesResultMapper<T, R> implements Function {
    public static final PutUserStatusesResultMapper INSTANCE = new PutUserStatusesResultMapper();

    public final Optional<Boolean> apply(Boolean it) {
        return Optional.of(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

/*
 * Wraps the Boolean from the share use case in JsBridge.shareUrl in a present Optional for the
 * callback.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

/**
 * 共有URLリザルトマッパー。
 */
final class ShareUrlResultMapper<T, R> implements Function {
    public static final ShareUrlResultMapper INSTANCE = new ShareUrlResultMapper();

    public final Optional<Boolean> apply(Boolean it) {
        return Optional.of(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

/*
 * Wraps the Boolean result of JsBridge.setAnalyticsUser in a present Guava Optional, so the result
 * can be sent back to the page.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

/**
 * アナリティクスユーザーマッパー。
 */
final class AnalyticsUserResultMapper<T, R> implements Function {
    public static final AnalyticsUserResultMapper INSTANCE = new AnalyticsUserResultMapper();

    public final Optional<Boolean> apply(Boolean it) {
        return Optional.of(it);
    }

    /**
     * RxJava calls this untyped entry point, which casts the input to Boolean and delegates to the
     * typed apply.
     */
    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

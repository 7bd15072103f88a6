/*
 * Wraps the Boolean returned by the Firebase use case in JsBridge.logFirebase in a present
 * Optional for the reply.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

/**
 * Firebaseの実行結果マッパー。
 */
final class FirebaseResultMapper<T, R> implements Function {
    public static final FirebaseResultMapper INSTANCE = new FirebaseResultMapper();

    public final Optional<Boolean> apply(Boolean it) {
        return Optional.of(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Boolean) o);
    }
}

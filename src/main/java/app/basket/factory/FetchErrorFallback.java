/*
 * Error handler for the decrypting storage fetch. A DecryptionException on the key "eUserId"
 * becomes a successful empty-string result, and every other error passes on unchanged.
 */
package app.basket.factory;

import app.biometric.error.DecryptionException;

import com.google.common.base.Optional;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.functions.Function;

/**
 * フェッチエラーフェルバック。
 *
 * @param storageKey キーストレージ
 */
final class FetchErrorFallback<T, R> implements Function<Throwable, SingleSource<? extends Optional<Object>>> {
    /**
     * Key captured when the handler is built and compared on each error.
     */
    private final String key;

    FetchErrorFallback(final String storageKey) {
        this.key = storageKey;
    }

    @Override
    public final SingleSource<? extends Optional<Object>> apply(Throwable it)  {
        Single result;
        // The comparison is case-sensitive because ignoreCase is false, so "euserid" still fails,
        // as does a DecryptionException on any other key.
        if (it instanceof DecryptionException && kotlin.text.StringsKt.equals(this.key, "eUserId", false)) {
            result = Single.just(Optional.of(""));
        } else {
            result = Single.error(it);
        }
        return result;
    }
}

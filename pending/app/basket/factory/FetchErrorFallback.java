package app.basket.factory;

import app.biometric.error.ServerException;

import b.b.b.a.e_2;

import d.a.o;
import d.a.q;

import io.reactivex.functions.Function;

/**
 * フェッチエラーフェルバック。
 *
 * @param storageKey キーストレージ
 */
final class FetchErrorFallback<T, R> implements Function<Throwable, q<? extends e_2<Object>>> {
    private final String key;

    FetchErrorFallback(final String storageKey) {
        this.key = storageKey;
    }

    @Override
    public final q<? extends e_2<Object>> apply(Throwable it)  {
        o result;
        if (it instanceof ServerException && kotlin.l0.j_2.r(this.key, "eUserId", false, 2, null)) {
            result = o.r(e_2.d(""));
        } else {
            result = o.m(it);
        }
        return result;
    }
}

package app.basket.factory;

import b.b.b.a.e_2;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Optionalマッパー。
 */
final class OptionalMapMapper<T, R> implements Function {
    public static final OptionalMapMapper INSTANCE = new OptionalMapMapper();

    public final e_2<Map<String, Object>> apply(Map<String, ? extends Object> it) {
        return e_2.d(it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Map) o);
    }
}

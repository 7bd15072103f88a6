/*
 * Last step of JsBridge.scanBarcode. It wraps the barcode map in a present Optional, narrowing the
 * value type with an unchecked cast that does no conversion.
 */
package app.basket.factory;

import com.google.common.base.Optional;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Optionalマッパー。
 */
final class OptionalMapMapper<T, R> implements Function {
    public static final OptionalMapMapper INSTANCE = new OptionalMapMapper();

    public final Optional<Map<String, Object>> apply(Map<String, ? extends Object> it) {
        return Optional.of((Map<String, Object>) it);
    }

    @Override
    public Object apply(Object o) {
        return apply((Map) o);
    }
}

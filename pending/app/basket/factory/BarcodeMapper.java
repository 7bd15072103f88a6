package app.basket.factory;

import com.elvirel.monotarobasket.domain.model.Barcode;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.b0.e0;
import kotlin.u;

/**
 * バーコードマッパー。
 */
final class BarcodeMapper<T, R> implements Function {
    public static final BarcodeMapper INSTANCE = new BarcodeMapper();

    public final Map<String, Object> apply(Barcode result) {
        return e0.h(u.a("code", result.getCode()), u.a("type", result.getType().toString()));
    }

    @Override
    public Object apply(Object o) {
        return apply((Barcode) o);
    }
}

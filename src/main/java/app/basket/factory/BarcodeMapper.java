/*
 * Turns a scanned Barcode into a two-entry map with the keys "code" and "type", with the type
 * rendered through toString, for JsBridge.scanBarcode to wrap and return as JSON.
 */
package app.basket.factory;

import com.elvirel.monotarobasket.domain.model.Barcode;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * バーコードマッパー。
 */
final class BarcodeMapper<T, R> implements Function {
    public static final BarcodeMapper INSTANCE = new BarcodeMapper();

    public final Map<String, Object> apply(Barcode result) {
        // mapOf keeps insertion order, so "code" comes before "type" in the resulting JSON object.
        return MapsKt.mapOf(TuplesKt.to("code", result.getCode()), TuplesKt.to("type", result.getType().toString()));
    }

    @Override
    public Object apply(Object o) {
        return apply((Barcode) o);
    }
}

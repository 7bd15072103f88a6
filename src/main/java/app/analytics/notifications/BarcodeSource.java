/*
 * Declares a one-shot request that yields a scanned barcode.
 */
package app.analytics.notifications;

import com.elvirel.monotarobasket.domain.model.Barcode;
import io.reactivex.Single;

public interface BarcodeSource {
    Single<Barcode> getBarcode();
}

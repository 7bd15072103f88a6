/*
 * Implements BarcodeSource by returning the device repository's barcode scan Single as is, so
 * whatever that scan emits or fails with reaches the subscriber unchanged.
 */
package app.analytics.notifications;

import app.data.source.DeviceRepository;
import com.elvirel.monotarobasket.domain.model.Barcode;
import io.reactivex.Single;

public final class BarcodeSourceImpl implements BarcodeSource {
    private final DeviceRepository repository;

    public BarcodeSourceImpl(DeviceRepository deviceRepository) {
        this.repository = deviceRepository;
    }

    @Override // app.analytics.notifications.BarcodeSource
    public Single<Barcode> getBarcode() {
        return this.repository.scanBarcode();
    }
}

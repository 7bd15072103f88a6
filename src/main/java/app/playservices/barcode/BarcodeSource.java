package app.playservices.barcode;

import com.elvirel.monotarobasket.domain.model.Barcode;

import io.reactivex.Single;

/**
 * バーコード読み取りを担います。
 */
public interface BarcodeSource {

  /**
   * Implementations deliver the read Barcode through the returned Single.
   */
  Single<Barcode> getBarcode();
}

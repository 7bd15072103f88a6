package app.playservices.barcode;

import com.elvirel.monotarobasket.domain.model.Barcode;

import d.a.o;

/**
 * バーコード読み取りを担います。
 */
public interface BarcodeSource {

  /**
   * Implementations deliver the read Barcode through the returned o.
   */
  o<Barcode> getBarcode();
}

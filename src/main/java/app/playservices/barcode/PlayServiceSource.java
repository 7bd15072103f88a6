/*
 * Declares a check that reports whether Google Play services can be used.
 */
package app.playservices.barcode;

import com.elvirel.monotarobasket.domain.model.GooglePlayServiceAvailability;

/**
 * Google Play Serviceの利用可否の確認を担います。
 */
public interface PlayServiceSource {

  GooglePlayServiceAvailability getAvailability();
}

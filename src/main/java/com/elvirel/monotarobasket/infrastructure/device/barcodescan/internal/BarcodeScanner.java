/*
 * Implements BarcodeSource by launching BarcodeScannerActivity from the app's current activity
 * through RxActivityResult. ResultMapper turns the activity's single result into a Barcode, or
 * into an error when the scan fails or is cancelled.
 */
package com.elvirel.monotarobasket.infrastructure.device.barcodescan.internal;

import android.content.Context;

import app.playservices.barcode.BarcodeSource;

import com.elvirel.monotarobasket.application.App;
import com.elvirel.monotarobasket.domain.model.Barcode;

import io.reactivex.Single;

import rx_activity_result2.RxActivityResult;

public final class BarcodeScanner implements BarcodeSource {
    private final Context context;

    public BarcodeScanner(Context context) {
        this.context = context;
    }

    @Override
    public Single<Barcode> getBarcode() {
        // The current activity is available only when the stored context is the App itself; for
        // any other context, null is passed to RxActivityResult.on.
        App app = context instanceof App ? (App) context : null;
        // singleOrError converts the result stream into a Single, which fails if the stream
        // completes without a result or emits more than one.
        return RxActivityResult.on(app != null ? app.getCurrentActivity() : null)
                .startIntent(BarcodeScannerActivity.IntentFactory.createIntent(context))
                .map(ResultMapper.INSTANCE)
                .singleOrError();
    }
}

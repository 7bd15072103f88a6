package com.elvirel.monotarobasket.infrastructure.device.barcodescan.internal;

import android.app.Activity;
import android.content.Intent;

import app.biometric.error.UnknownException;
import app.biometric.error.CameraStartException;
import app.biometric.error.CanceledException;

import com.elvirel.monotarobasket.domain.model.Barcode;
import com.elvirel.monotarobasket.domain.model.BarcodeType;

import io.reactivex.functions.Function;

import rx_activity_result2.Result;

final class ResultMapper implements Function<Result<Activity>, Barcode> {
    public static final ResultMapper INSTANCE = new ResultMapper();

    // result code the scanner reports when scanning failed with an "error" extra
    private static final int RESULT_ERROR = -2;

    @Override
    public Barcode apply(Result<Activity> result) throws Exception {
        Intent data = result.data();
        int resultCode = result.resultCode();
        // A missing or null "error" extra still throws, just with a null message.
        if (resultCode == RESULT_ERROR) {
            Throwable error = (Throwable) data.getSerializableExtra("error");
            throw new CameraStartException(error != null ? error.getLocalizedMessage() : null);
        }
        if (resultCode == Activity.RESULT_OK) {
            // The "type" string goes through BarcodeType.typeOf, and the value comes from the
            // "jancode" extra.
            return new Barcode(BarcodeType.Companion.typeOf(data.getStringExtra("type")),
                    data.getStringExtra("jancode"));
        }
        // A cancelled scan is reported as CanceledException. Any code other than error, OK or
        // cancelled ends in UnknownException.
        if (resultCode == Activity.RESULT_CANCELED) {
            throw new CanceledException(null);
        }
        throw new UnknownException(null);
    }
}

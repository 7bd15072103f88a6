/*
 * Robolectric tests for how a scanner activity result becomes a Barcode or an error through
 * ResultMapper. The scan helper starts BarcodeScannerActivity through RxActivityResult, which goes
 * via its HolderActivity. It then hands the holder a chosen result code and data intent, and the
 * returned TestObserver holds the mapped value or error. The tests cover a read code, an unknown
 * type, a cancel, a camera start failure and an unknown result code.
 */
package com.elvirel.monotarobasket.infrastructure.device.barcodescan.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.biometric.error.UnknownException;
import app.biometric.error.CameraStartException;
import app.biometric.error.CanceledException;

import com.elvirel.monotarobasket.domain.model.Barcode;
import com.elvirel.monotarobasket.domain.model.BarcodeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import io.reactivex.observers.TestObserver;
import rx_activity_result2.HolderActivity;
import rx_activity_result2.RxActivityResult;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScanResultTest {
    /** Starts the scanner as BarcodeScanner does and lets it finish with the given result. */
    private TestObserver<Barcode> scan(int resultCode, Intent data) {
        // setup() takes the activity through create, start and resume, so it can start other
        // activities.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // singleOrError turns the result stream into a Single, which fails if no result arrives.
        TestObserver<Barcode> observer = RxActivityResult.on(activity)
                .startIntent(BarcodeScannerActivity.IntentFactory.createIntent(activity))
                .map(ResultMapper.INSTANCE)
                .singleOrError()
                .test();
        // RxActivityResult first starts its HolderActivity. That intent is taken here and the
        // holder is built by hand, because Robolectric does not launch started activities on its
        // own.
        Intent holderIntent = shadowOf(activity).getNextStartedActivity();
        HolderActivity holder = Robolectric.buildActivity(HolderActivity.class, holderIntent).create().get();
        Intent scannerIntent = shadowOf(holder).getNextStartedActivity();
        assertEquals(BarcodeScannerActivity.class.getName(), scannerIntent.getComponent().getClassName());
        // Delivers the result to the holder as if the scanner had finished, which emits into the
        // observer.
        shadowOf(holder).receiveResult(scannerIntent, resultCode, data);
        return observer;
    }

    @Test
    public void scannedCodeBecomesBarcode() {
        Intent data = new Intent().putExtra("type", "JAN_CODE").putExtra("jancode", "4901234567894");
        scan(Activity.RESULT_OK, data).assertValue(new Barcode(BarcodeType.JAN_CODE, "4901234567894"));
        data = new Intent().putExtra("type", "").putExtra("jancode", "X-1");
        // An empty type string maps to BarcodeType.None, while the code text is kept as given.
        scan(Activity.RESULT_OK, data).assertValue(new Barcode(BarcodeType.None, "X-1"));
    }

    @Test
    public void cancelAndFailuresBecomeAppExceptions() {
        scan(Activity.RESULT_CANCELED, null).assertError(CanceledException.class);
        // Result code -2 with an exception under "error" becomes a CameraStartException carrying
        // that exception's message.
        scan(-2, new Intent().putExtra("error", new IOException("camera busy")))
                .assertError(e -> e instanceof CameraStartException && "camera busy".equals(e.getMessage()));
        // Any other code, here 5, becomes UnknownException.
        scan(5, new Intent()).assertError(UnknownException.class);
    }
}

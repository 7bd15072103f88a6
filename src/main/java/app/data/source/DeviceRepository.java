package app.data.source;

import android.net.Uri;

import com.elvirel.monotarobasket.domain.model.Barcode;
import com.elvirel.monotarobasket.domain.model.GooglePlayServiceAvailability;
import com.elvirel.monotarobasket.domain.model.SpeechText;

import io.reactivex.Single;

/**
 * Every device feature here is delivered asynchronously as a Single, apart from the Play services
 * check.
 */
public interface DeviceRepository {

    /**
     * Recognizes speech.
     *
     * @return [Single] <[SpeechText]>
     */
    Single<SpeechText> recognizeSpeech();

    /**
     * Retrieves an image URI.
     *
     * @return [Single] <[Uri]>
     */
    Single<Uri> getImageUri();

    /**
     * Scans a barcode.
     *
     * @return [Single] <[Barcode]>
     */
    Single<Barcode> scanBarcode();

    /**
     * Shares text via another application.
     *
     * @param title The title of the text to share.
     * @param url The URL of the text to share.
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> shareText(String title, String url);

    /**
     * 音声認識が端末で利用可能かどうかをチェックする
     */
    Single<Boolean> isSpeechAvailable();

    /**
     * Unlike the other methods, this returns synchronously; GooglePlayServiceSourceImpl forwards
     * the result unchanged.
     */
    GooglePlayServiceAvailability getGooglePlayServiceAvailability();
}

/*
 * Implements the device repository by handing each call to one injected source and returning that
 * source's result untouched. Barcode scanning, speech recognition, Play services availability,
 * photo files and sharing each have their own injected source. No method keeps state or combines
 * two sources.
 */
package app.data.repository;

import android.net.Uri;

import app.data.source.DeviceRepository;
import app.playservices.barcode.BarcodeSource;
import app.playservices.barcode.PlayServiceSource;
import app.speech.SpeechSource;
import app.photo.PhotoFileSource;
import app.validation.KeyValueMatcher;

import com.elvirel.monotarobasket.domain.model.Barcode;
import com.elvirel.monotarobasket.domain.model.GooglePlayServiceAvailability;
import com.elvirel.monotarobasket.domain.model.SpeechText;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * デバイスのサービスからのデータの取得
 */
public final class DeviceGateway implements DeviceRepository {
    private final BarcodeSource barcodeScanner;
    private final SpeechSource speechRecognizer;
    private final PlayServiceSource googleServiceChecker;
    private final PhotoFileSource localStorageManager;
    private final KeyValueMatcher shareUrlChooser;

    public DeviceGateway(@NotNull BarcodeSource barcodeScanner, @NotNull SpeechSource speechRecognizer, @NotNull PlayServiceSource googleServiceChecker, @NotNull PhotoFileSource localStorageManager, @NotNull KeyValueMatcher shareUrlChooser) {
        this.barcodeScanner = barcodeScanner;
        this.speechRecognizer = speechRecognizer;
        this.googleServiceChecker = googleServiceChecker;
        this.localStorageManager = localStorageManager;
        this.shareUrlChooser = shareUrlChooser;
    }

    @Override
    public Single<SpeechText> recognizeSpeech() {
        // Recognition runs entirely in SpeechSource; its Single is returned as is, so threading
        // and errors are whatever it defines.
        return this.speechRecognizer.recognize();
    }

    @Override
    public Single<Uri> getImageUri() {
        // The image URI comes from the photo file source's createImageUri Single.
        return this.localStorageManager.createImageUri();
    }

    @Override
    public Single<Boolean> isSpeechAvailable() {
        // The Boolean emitted here is whatever clearPhotos on the photo file source emits.
        return this.localStorageManager.clearPhotos();
    }

    @Override
    public GooglePlayServiceAvailability getGooglePlayServiceAvailability() {
        // Unlike the other methods, this returns the availability synchronously rather than as a
        // Single.
        return this.googleServiceChecker.getAvailability();
    }

    @Override
    public Single<Boolean> shareText(@NotNull String title, @NotNull String url) {
        // Title and URL are passed in the same order to matches on the injected matcher, and its
        // Single is returned as the share result.
        return this.shareUrlChooser.matches(title, url);
    }

    @Override
    public Single<Barcode> scanBarcode() {
        return this.barcodeScanner.getBarcode();
    }
}

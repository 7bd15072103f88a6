/*
 * Implements SpeechTextSource on top of the device repository: getSpeechText returns its
 * speech-recognition Single directly, so recognized text and errors pass through unchanged.
 */
package app.analytics.notifications;

import app.data.source.DeviceRepository;
import com.elvirel.monotarobasket.domain.model.SpeechText;
import io.reactivex.Single;

public final class DeviceSpeechTextSource implements SpeechTextSource {
    private final DeviceRepository deviceRepository;

    public DeviceSpeechTextSource(DeviceRepository deviceRepository) {
        this.deviceRepository = deviceRepository;
    }

    @Override // app.analytics.notifications.SpeechTextSource
    public Single<SpeechText> getSpeechText() {
        return this.deviceRepository.recognizeSpeech();
    }
}

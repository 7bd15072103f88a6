/*
 * Answers isSupported by delegating to the device repository's speech-availability check, so
 * support here means speech is available.
 */
package app.device.source;

import app.data.source.DeviceRepository;

import io.reactivex.Single;

public final class DeviceFlagSourceImpl implements DeviceFlagSource {
    private final DeviceRepository repository;

    public DeviceFlagSourceImpl(DeviceRepository deviceRepository) {
        this.repository = deviceRepository;
    }

    @Override
    public Single<Boolean> isSupported() {
        return repository.isSpeechAvailable();
    }
}

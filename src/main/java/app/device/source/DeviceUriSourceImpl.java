/*
 * Supplies the Uri by delegating straight to the device repository's image Uri, with no
 * transformation or error handling of its own.
 */
package app.device.source;

import android.net.Uri;

import app.data.source.DeviceRepository;

import io.reactivex.Single;

public final class DeviceUriSourceImpl implements DeviceUriSource {
    private final DeviceRepository repository;

    public DeviceUriSourceImpl(DeviceRepository deviceRepository) {
        this.repository = deviceRepository;
    }

    @Override
    public Single<Uri> getUri() {
        return repository.getImageUri();
    }
}

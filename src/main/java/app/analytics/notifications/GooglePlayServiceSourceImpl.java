/*
 * Answers each availability query by delegating to DeviceRepository on every call, with no
 * caching, so each read returns whatever the repository reports at that moment.
 */
package app.analytics.notifications;

import app.data.source.DeviceRepository;

import com.elvirel.monotarobasket.domain.model.GooglePlayServiceAvailability;

public final class GooglePlayServiceSourceImpl implements GooglePlayServiceSource {

    private final DeviceRepository deviceRepository;

    public GooglePlayServiceSourceImpl(
            DeviceRepository deviceRepository
    ) {
        this.deviceRepository = deviceRepository;
    }

    @Override
    public GooglePlayServiceAvailability getAvailability() {
        return deviceRepository.getGooglePlayServiceAvailability();
    }
}

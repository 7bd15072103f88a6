/*
 * Shares content by passing its decoded title and then its decoded URL to
 * DeviceRepository.shareText, returning that Boolean Single. A null ShareContent throws
 * NullPointerException at the first getter call.
 */
package app.analytics.notifications;

import app.data.source.DeviceRepository;

import com.elvirel.monotarobasket.domain.model.ShareContent;

import io.reactivex.Single;

public final class ShareContentSourceImpl implements ShareContentSource {

    private final DeviceRepository deviceRepository;

    public ShareContentSourceImpl(
            DeviceRepository deviceRepository
    ) {
        this.deviceRepository = deviceRepository;
    }

    @Override
    public Single<Boolean> share(ShareContent data) {
        return deviceRepository.shareText(
                data.getDecodedTitle(),
                data.getDecodedUrl()
        );
    }
}

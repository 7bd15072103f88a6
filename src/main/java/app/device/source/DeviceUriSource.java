/*
 * Contract for fetching a device Uri asynchronously as a Single.
 */
package app.device.source;

import android.net.Uri;

import io.reactivex.Single;

public interface DeviceUriSource {
    Single<Uri> getUri();
}

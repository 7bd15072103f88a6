/*
 * Contract for asking the device whether a feature is supported, answered as a Single.
 */
package app.device.source;

import io.reactivex.Single;

public interface DeviceFlagSource {
    Single<Boolean> isSupported();
}

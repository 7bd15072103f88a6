package app.device.source;

import d.a.o;

/**
 * Exposes the device support flag; DeviceFlagSourceImpl reads it from DeviceRepository.
 */
public interface DeviceFlagSource {
    o<Boolean> isSupported();
}

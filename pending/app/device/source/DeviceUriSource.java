package app.device.source;

import android.net.Uri;

import d.a.o;

/**
 * Device Uri lookup; DeviceUriSourceImpl delegates it to DeviceRepository.
 */
public interface DeviceUriSource {
    o<Uri> getUri();
}

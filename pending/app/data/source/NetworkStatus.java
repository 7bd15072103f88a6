package app.data.source;

import d.a.i_2;

/**
 * The stream can emit many times, once for each connectivity change.
 */
public interface NetworkStatus {

    /**
     * Observes the network connectivity status.
     *
     * The subscriber will receive `true` when the device is connected and `false` when it is disconnected.
     *
     * @return A stream that emits the network connectivity status.
     */
    i_2<Boolean> observeNetworkStatus();
}

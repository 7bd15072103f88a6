package app.data.source;

import io.reactivex.Observable;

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
    Observable<Boolean> observeNetworkStatus();
}

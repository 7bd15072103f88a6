/*
 * Passes the connectivity stream from NetworkStatus straight through as the use case result,
 * adding no filtering, buffering or state beyond the source given at construction.
 */
package app.analytics.notifications;

import app.data.source.NetworkStatus;

import io.reactivex.Observable;

public final class CheckNetworkConnectionUseCaseImpl implements CheckNetworkConnectionUseCase {

    private final NetworkStatus networkStatus;

    public CheckNetworkConnectionUseCaseImpl(
            NetworkStatus networkRepository
    ) {
        this.networkStatus = networkRepository;
    }

    @Override
    public Observable<Boolean> execute() {
        return networkStatus.observeNetworkStatus();
    }
}

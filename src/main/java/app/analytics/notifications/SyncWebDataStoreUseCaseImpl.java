/*
 * Returns WebDataStoreRepository.observeSyncEnabled directly, so both the Boolean and any error
 * come from the repository unchanged, with nothing read or cached here.
 */
package app.analytics.notifications;

import app.data.source.WebDataStoreRepository;

import io.reactivex.Single;

public final class SyncWebDataStoreUseCaseImpl implements SyncWebDataStoreUseCase {

    private final WebDataStoreRepository webDataStoreRepository;

    public SyncWebDataStoreUseCaseImpl(
            WebDataStoreRepository webDataStoreRepository
    ) {
        this.webDataStoreRepository = webDataStoreRepository;
    }

    @Override
    public Single<Boolean> execute() {
        return webDataStoreRepository.observeSyncEnabled();
    }
}

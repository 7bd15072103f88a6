/*
 * Declares one call that yields a Boolean result as a Single.
 */
package app.analytics.notifications;

import io.reactivex.Single;

public interface SyncWebDataStoreUseCase {
    Single<Boolean> execute();
}

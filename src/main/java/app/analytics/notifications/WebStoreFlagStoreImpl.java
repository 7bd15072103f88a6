/*
 * Stores web store values in the shared data store, under keys prefixed with "webStore_" so they
 * sit apart from other entries in that store.
 */
package app.analytics.notifications;

import app.data.source.DataStoreRepository;
import io.reactivex.Single;

public final class WebStoreFlagStoreImpl implements WebStoreFlagStore {
    private final DataStoreRepository dataStoreRepository;

    public WebStoreFlagStoreImpl(DataStoreRepository dataStoreRepository) {
        this.dataStoreRepository = dataStoreRepository;
    }

    @Override
    public Single<Boolean> setWebStoreValue(String key, Object value) {
        // Key "foo" is stored as "webStore_foo"; the reader adds the same prefix, so both must use
        // it unchanged for a written value to be found again.
        return this.dataStoreRepository.putValue("webStore_" + key, value);
    }
}

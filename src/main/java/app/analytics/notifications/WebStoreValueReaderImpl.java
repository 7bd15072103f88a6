/*
 * Reads web store values from the shared data store, adding the same "webStore_" prefix the writer
 * uses, so the key "foo" is read from "webStore_foo".
 */
package app.analytics.notifications;

import app.data.source.DataStoreRepository;
import io.reactivex.Single;

public final class WebStoreValueReaderImpl implements WebStoreValueReader {
    private final DataStoreRepository dataStoreRepository;

    public WebStoreValueReaderImpl(DataStoreRepository dataStoreRepository) {
        this.dataStoreRepository = dataStoreRepository;
    }

    @Override
    public Single<Object> observeWebStoreValue(String str) {
        return this.dataStoreRepository.getValue("webStore_" + str);
    }
}

package app.data.source;

import io.reactivex.Single;

/**
 * Values are typed as Object, so callers must cast what getValue emits to the type they stored
 * under that key.
 */
public interface DataStoreRepository {

    /**
     * Retrieves a value from the data store based on the specified key and returns it as a Single stream.
     *
     * @param key The key associated with the value to retrieve.
     * @return [Single] that emits the retrieved value.
     */
    Single<Object> getValue(String key);

    /**
     * Writes a value to the data store for the specified key.
     *
     * @param key The key to store the value under.
     * @param value The value to store.
     * @return [Single] <[Boolean]>
     */
    Single<Boolean> putValue(String key, Object value);
}

package app.storage;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Key-value preference storage. Every operation returns a Single rather than a plain value, so callers
 * compose results and failures the same way.
 */
public interface PreferenceStore {

  Single<Object> getValue(String key);

  Single<Boolean> putValue(String key, Object value);

  Single<Boolean> putString(String key, String value);

  Single<Map<String, String>> getMany(List<String> keys);

  Single<Boolean> contains(String key);

  /**
   * Retrieves a key-value pair.
   *
   * @param key The input string key.
   * @return A String value, or an error with NotFoundException if the key is not found or the value is empty.
   */
  Single<String> getNonEmptyString(String key);

  Single<String> getLoginUser();

  Single<Boolean> remove(String key);

  Single<Boolean> removeAll(List<String> keys);

  /**
   * Retrieves a key-value pair.
   *
   * @param key The input string key.
   * @return A String value or null.
   */
  Single<String> getStringOrNull(String key);
}

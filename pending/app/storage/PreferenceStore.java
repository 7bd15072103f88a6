package app.storage;

import d.a.o;

import java.util.List;
import java.util.Map;

/**
 * Key-value preference storage. Every operation returns an o rather than a plain value, so callers
 * compose results and failures the same way.
 */
public interface PreferenceStore {

  o<Object> getValue(String key);

  o<Boolean> putValue(String key, Object value);

  o<Boolean> putString(String key, String value);

  o<Map<String, String>> getMany(List<String> keys);

  o<Boolean> contains(String key);

  /**
   * Retrieves a key-value pair.
   *
   * @param key The input string key.
   * @return A String value, or an error with OfflineException if the key is not found or the value is empty.
   */
  o<String> getNonEmptyString(String key);

  o<String> getLoginUser();

  o<Boolean> remove(String key);

  o<Boolean> removeAll(List<String> keys);

  /**
   * Retrieves a key-value pair.
   *
   * @param key The input string key.
   * @return A String value or null.
   */
  o<String> getStringOrNull(String key);
}

/*
 * Declares a check on a key and a value that answers with a Boolean Single.
 */
package app.validation;

import io.reactivex.Single;

public interface KeyValueMatcher {

  Single<Boolean> matches(String key, String value);
}

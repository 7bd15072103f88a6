/*
 * Declares storing one web store value under a string key.
 */
package app.analytics.notifications;

import io.reactivex.Single;

public interface WebStoreFlagStore {
    Single<Boolean> setWebStoreValue(String str, Object obj);
}

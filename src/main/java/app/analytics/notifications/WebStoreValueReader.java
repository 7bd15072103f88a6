package app.analytics.notifications;

import io.reactivex.Single;

/**
 * Declares reading one web store value by its key.
 */
public interface WebStoreValueReader {
    Single<Object> observeWebStoreValue(String str);
}

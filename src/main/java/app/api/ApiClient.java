/*
 * Declares three asynchronous network operations, each returning an RxJava Single of Unit, so
 * callers learn only whether the call completed or failed.
 */
package app.api;

import io.reactivex.Single;

import java.util.Map;

import kotlin.Unit;

public interface ApiClient
{
    Single<Unit> sendRequest(final String target, final String key, final Map<String, String> values);
    
    Single<Unit> getData(final String target);
    
    Single<Unit> uploadFile(final String target, final String name, final boolean enabled, final String value);
}

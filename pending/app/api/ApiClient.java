package app.api;

import d.a.o;

import java.util.Map;

import kotlin.y;

/**
 * The three request shapes this client offers. All of them return the same result type.
 */
public interface ApiClient
{
    o<y> sendRequest(final String target, final String key, final Map<String, String> values);
    
    o<y> getData(final String target);
    
    o<y> uploadFile(final String target, final String name, final boolean enabled, final String value);
}

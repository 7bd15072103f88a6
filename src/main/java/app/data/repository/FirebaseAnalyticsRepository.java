/*
 * Forwards analytics calls to an injected ApiClient, mapping each repository method to one client
 * method with the arguments in the same order and returning that method's Single.
 */
package app.data.repository;

import io.reactivex.Single;

import java.util.Map;

import app.api.ApiClient;
import app.data.source.AnalyticsRepository;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class FirebaseAnalyticsRepository implements AnalyticsRepository {
    private final ApiClient firebaseEventLogger;

    public FirebaseAnalyticsRepository(@NotNull ApiClient firebaseEventLogger) {
        this.firebaseEventLogger = firebaseEventLogger;
    }

    @Override
    public Single<Unit> logEvent(String category, String action, Map<String, String> deeplinkParams) {
        // logEvent maps to sendRequest, passing category, action and the deeplink parameter map.
        return firebaseEventLogger.sendRequest(category, action, deeplinkParams);
    }

    @Override
    public Single<Unit> logScreen(String eventName) {
        // logScreen maps to getData with only the event name.
        return firebaseEventLogger.getData(eventName);
    }

    @Override
    public Single<Unit> logEventWithFlag(@NotNull String eventName, @NotNull String urlSchemeType, boolean auth, @NotNull String queryString) {
        // logEventWithFlag maps to uploadFile, passing the event name, scheme type, auth flag and
        // query string.
        return firebaseEventLogger.uploadFile(eventName, urlSchemeType, auth, queryString);
    }
}

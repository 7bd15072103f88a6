package app.api.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import app.api.ApiClient;
import io.reactivex.Single;
import kotlin.Unit;

/**
 * The ApiClient that FirebaseAnalyticsRepository writes through: each call logs one Firebase
 * Analytics event (or sets the user id) when it is made, and returns a finished Single, so that a
 * caller that does not subscribe logs all the same.
 */
public final class FirebaseEventLogger implements ApiClient {
    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseEventLogger(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /** An event with its value and the given parameters (the stored deep link parameters for conversions). */
    @Override
    public Single<Unit> sendRequest(final String eventName, final String value, final Map<String, String> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        bundle.putString("value", value);
        firebaseAnalytics.logEvent(eventName, bundle);
        return Single.just(Unit.INSTANCE);
    }

    /** The user id the page sets (FirebaseEventTracker.logScreen, the page's setAnalyticsUserId). */
    @Override
    public Single<Unit> getData(final String userId) {
        firebaseAnalytics.setUserId(userId);
        return Single.just(Unit.INSTANCE);
    }

    /** A URL-scheme event: the route, whether it is a conversion, and its transaction id. */
    @Override
    public Single<Unit> uploadFile(final String eventName, final String urlSchemeType, final boolean conversion, final String transactionId) {
        Bundle bundle = new Bundle();
        bundle.putString("url_scheme_type", urlSchemeType);
        bundle.putString("conversion", String.valueOf(conversion));
        bundle.putString("transaction_id", transactionId);
        firebaseAnalytics.logEvent(eventName, bundle);
        return Single.just(Unit.INSTANCE);
    }
}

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
 * Analytics event.
 */
public final class FirebaseEventLogger implements ApiClient {
    private final FirebaseAnalytics firebaseAnalytics;

    public FirebaseEventLogger(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /** An event with its value and the given parameters (the stored deep link parameters for conversions). */
    @Override
    public Single<Unit> sendRequest(final String eventName, final String value, final Map<String, String> params) {
        return Single.fromCallable(() -> {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> param : params.entrySet()) {
                bundle.putString(param.getKey(), param.getValue());
            }
            bundle.putString("value", value);
            firebaseAnalytics.logEvent(eventName, bundle);
            return Unit.INSTANCE;
        });
    }

    /** A screen view. */
    @Override
    public Single<Unit> getData(final String screenName) {
        return Single.fromCallable(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", screenName);
            firebaseAnalytics.logEvent("screen_view", bundle);
            return Unit.INSTANCE;
        });
    }

    /** A URL-scheme event: the route, whether it is a conversion, and its transaction id. */
    @Override
    public Single<Unit> uploadFile(final String eventName, final String urlSchemeType, final boolean conversion, final String transactionId) {
        return Single.fromCallable(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("url_scheme_type", urlSchemeType);
            bundle.putString("conversion", String.valueOf(conversion));
            bundle.putString("transaction_id", transactionId);
            firebaseAnalytics.logEvent(eventName, bundle);
            return Unit.INSTANCE;
        });
    }
}

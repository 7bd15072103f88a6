// Stand-in for firebase-analytics-ktx's Firebase.analytics (see ../FirebaseAnalytics.java).
package com.google.firebase.analytics.ktx;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;

public final class AnalyticsKt {
    private AnalyticsKt() {
    }

    public static FirebaseAnalytics getAnalytics(Firebase firebase) {
        // Passes null, not the app context.
        return FirebaseAnalytics.getInstance(null);
    }
}

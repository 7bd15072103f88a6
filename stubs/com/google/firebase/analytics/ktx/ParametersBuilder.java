// Stand-in for firebase-analytics-ktx's ParametersBuilder (see ../FirebaseAnalytics.java): puts
// event parameters into a Bundle.
package com.google.firebase.analytics.ktx;

import android.os.Bundle;

public final class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public void param(String key, String value) {
        bundle.putString(key, value);
    }

    public void param(String key, long value) {
        bundle.putLong(key, value);
    }

    public Bundle getBundle() {
        return bundle;
    }
}

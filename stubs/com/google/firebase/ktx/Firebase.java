// Stand-in for firebase-common-ktx's Firebase object, the receiver of Firebase.analytics (see
// ../analytics/FirebaseAnalytics.java).
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}

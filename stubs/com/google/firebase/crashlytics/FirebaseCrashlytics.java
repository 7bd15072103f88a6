// Stand-in for Firebase Crashlytics (needs a Firebase project and Google's servers): records the
// log lines and exceptions it is given.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    public synchronized void recordException(Throwable throwable) {
        exceptions.add(throwable);
    }

    public synchronized List<String> logs() {
        return new ArrayList<>(logs);
    }

    public synchronized List<Throwable> exceptions() {
        return new ArrayList<>(exceptions);
    }
}

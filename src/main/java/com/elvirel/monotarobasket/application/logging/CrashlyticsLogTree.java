/*
 * Sends log calls to Crashlytics. A call that carries a throwable is recorded as an exception and
 * its message is dropped. Any other call becomes a breadcrumb line prefixed with a bracketed
 * priority label. Companion.create builds a tree bound to the shared Crashlytics instance.
 */
package com.elvirel.monotarobasket.application.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

// Log tree that forwards exceptions and labelled messages to Crashlytics.
public final class CrashlyticsLogTree extends timber.log.Timber.Tree {

    private final FirebaseCrashlytics crashlytics;

    public static final Companion Companion = new Companion();

    public CrashlyticsLogTree() {
        this.crashlytics = FirebaseCrashlytics.getInstance();
    }

    @Override protected void log(int priority, String tag, String message, Throwable t) {
        String str;
        // Label by android.util.Log priority
        if (priority == 2) {
            str = "VERBOSE";
        } else if (priority == 3) {
            str = "DEBUG";
        } else if (priority == 5) {
            str = "WARN";
        } else if (priority != 6) {
            str = "";
        } else {
            str = "ERROR";
        }
        // The early return means the label and message of a call that carries a throwable never
        // reach the breadcrumb log.
        if (t != null) {
            this.crashlytics.recordException(t);
            return;
        }
        this.crashlytics.log("[" + str + "] " + message);
    }

    public static final class Companion {

        private Companion() {
        }

        public final CrashlyticsLogTree create() {
            return new CrashlyticsLogTree();
        }
    }
}

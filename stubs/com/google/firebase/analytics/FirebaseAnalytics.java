// Stand-in for Firebase Analytics (firebase-analytics needs a Firebase project and Play services):
// records the events it is given, each merged with the default parameters set before it, keeps the
// user id it is given, and answers an app instance id made once per process.
package com.google.firebase.analytics;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final Bundle defaults = new Bundle();
    private final List<Bundle> events = new ArrayList<>();
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private String userId;

    public static FirebaseAnalytics getInstance(android.content.Context context) {
        return INSTANCE;
    }

    /** A null value removes that default, as in Firebase. */
    public synchronized void setDefaultEventParameters(Bundle parameters) {
        for (String key : parameters.keySet()) {
            if (parameters.get(key) == null) {
                defaults.remove(key);
            } else {
                defaults.putString(key, String.valueOf(parameters.get(key)));
            }
        }
    }

    public synchronized void logEvent(String name, Bundle parameters) {
        Bundle event = new Bundle(defaults);
        if (parameters != null) {
            event.putAll(parameters);
        }
        event.putString("event_name", name);
        events.add(event);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /** The user id set last (null when none is set). */
    public synchronized String userId() {
        return userId;
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }

    /** The events logged so far, oldest first, each with the key event_name added. */
    public synchronized List<Bundle> events() {
        return new ArrayList<>(events);
    }
}

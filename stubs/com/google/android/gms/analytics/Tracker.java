// Stand-in for Google Analytics' Tracker (see GoogleAnalytics.java): keeps its fields and records
// each hit it is given, merged with those fields, in hits().
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        fields.put("&ate", enabled ? "1" : "0");
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<>(fields);
        merged.putAll(hit);
        synchronized (hits) {
            hits.add(merged);
        }
    }

    /** What was sent, oldest first. */
    public List<Map<String, String>> hits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }
}

/*
 * Plain stand-in for the Google Analytics tracker (play-services-analytics is not served here).
 * It records the values set on it and the hits it is handed; nothing leaves the device.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private final Map<String, String> values = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public synchronized void set(String key, String value) {
        values.put(key, value);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** Each hit is kept together with the values set on the tracker when it was sent. */
    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        if (params != null) {
            hit.putAll(params);
        }
        sentHits.add(hit);
    }

    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<>(sentHits);
    }
}

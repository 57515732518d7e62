// Stand-in for Google Analytics (play-services-analytics): the served AAR lacks GoogleAnalytics/Tracker, which live in the unserved play-services-analytics-impl.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the screen name and keeps every hit it is given; nothing leaves the device. */
public class Tracker {
    private final String trackingId;
    private final Map<String, String> params = new HashMap<>();
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void set(String key, String value) {
        synchronized (params) {
            if (value == null) params.remove(key);
            else params.put(key, value);
        }
    }

    public void send(Map<String, String> hit) {
        Map<String, String> full;
        synchronized (params) {
            full = new HashMap<>(params);
        }
        if (hit != null) full.putAll(hit);
        if (trackingId != null) full.put("&tid", trackingId);
        synchronized (hits) {
            hits.add(full);
        }
        Log.d("GAv4", "Hit: " + full);
    }
}

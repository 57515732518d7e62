// Stand-in for Firebase Cloud Messaging / Instance ID: the served firebase-messaging/firebase-iid are AndroidX-only and need a Firebase project, so they cannot run in this support-library app.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** A received message: the string extras of the delivering intent are its data. */
public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();
    private final String from;

    public RemoteMessage(Bundle bundle) {
        String sender = null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object v = bundle.get(key);
                if (key.equals("from")) sender = v == null ? null : String.valueOf(v);
                else if (v instanceof String) data.put(key, (String) v);
            }
        }
        from = sender;
    }

    public Map<String, String> getData() {
        return data;
    }

}

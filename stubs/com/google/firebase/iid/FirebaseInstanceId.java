// Stand-in for Firebase Cloud Messaging / Instance ID: the served firebase-messaging/firebase-iid are AndroidX-only and need a Firebase project, so they cannot run in this support-library app.
package com.google.firebase.iid;

import java.util.UUID;

/** Hands out this installation's id and a registration token made from it; no server issues them here. */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) token = id + ":" + UUID.randomUUID().toString().replace("-", "");
        return token;
    }

}

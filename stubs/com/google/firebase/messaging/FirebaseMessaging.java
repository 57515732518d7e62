// Stand-in for Firebase Cloud Messaging / Instance ID: the served firebase-messaging/firebase-iid are AndroidX-only and need a Firebase project, so they cannot run in this support-library app.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the topics this installation is subscribed to. */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            source.setException(new IllegalArgumentException("Invalid topic name: " + topic));
        } else {
            synchronized (topics) {
                topics.add(topic);
            }
            source.setResult(null);
        }
        return source.getTask();
    }

}

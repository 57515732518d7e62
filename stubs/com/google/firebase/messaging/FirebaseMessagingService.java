// Stand-in for Firebase Cloud Messaging / Instance ID: the served firebase-messaging/firebase-iid are AndroidX-only and need a Firebase project, so they cannot run in this support-library app.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Turns each MESSAGING_EVENT start intent into a RemoteMessage and hands it to onMessageReceived on a worker thread, as the messaging service does. */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called with a new registration token; nothing to do in the stand-in itself. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            if (intent != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

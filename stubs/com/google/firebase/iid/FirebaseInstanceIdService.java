// Stand-in for Firebase Cloud Messaging / Instance ID: the served firebase-messaging/firebase-iid are AndroidX-only and need a Firebase project, so they cannot run in this support-library app.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Calls onTokenRefresh for each INSTANCE_ID_EVENT start. */
public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Keeps the latest Firebase instance ID token and announces it. On each refresh, onTokenRefresh
 * fetches the token and writes it as regId in the ah_firebase preferences and as DEVICE_TOKEN in
 * the app's main preferences. It then sends a local registrationComplete broadcast that carries
 * the token under the key token.
 */
package com.brinerio.gsem;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.brinerio.gsem.helpers.AppHelper;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // The token is read from FirebaseInstanceId rather than passed in by the callback, and it
        // is stored as is.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        saveRegId(refreshedToken);
        saveDeviceToken(refreshedToken);

        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void saveRegId(String refreshedToken) {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("regId", refreshedToken);
        // apply() writes asynchronously, so the broadcast can go out before the value reaches
        // disk.
        editor.apply();
    }

    private void saveDeviceToken(String token){
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DEVICE_TOKEN", token);
        editor.apply();
    }

}

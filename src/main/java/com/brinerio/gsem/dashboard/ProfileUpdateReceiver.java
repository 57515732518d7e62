/*
 * Refetches the user's badges only when the broadcast's UPDATE extra equals update; any other
 * value does nothing.
 */
package com.brinerio.gsem.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

class ProfileUpdateReceiver extends BroadcastReceiver {

    final MyProfileFragment profileFragment;

    ProfileUpdateReceiver(MyProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String value = intent.getExtras().getString("UPDATE");
        // equals is called on the extra itself, so the broadcast must carry extras with an UPDATE
        // string. A JSONException from the fetch is only printed.
        if (value.equals("update")) {
            try {
                profileFragment.fetchUserBadges();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

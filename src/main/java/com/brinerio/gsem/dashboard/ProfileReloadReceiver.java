/*
 * Calls loadProfileFragments on the profile fragment for every broadcast received, regardless of
 * the intent's action or extras.
 */
package com.brinerio.gsem.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProfileReloadReceiver extends BroadcastReceiver {

    final MyProfileFragment profileFragment;

    ProfileReloadReceiver(MyProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        profileFragment.loadProfileFragments();
    }
}

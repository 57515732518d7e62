/*
 * On each broadcast it receives, reloads profile data from one of two sources, chosen by the
 * fragment's ac_org flag.
 */
package com.brinerio.gsem.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProfileModeReceiver extends BroadcastReceiver {

    final MyProfileFragment profileFragment;

    ProfileModeReceiver(MyProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag is read at receive time, so a change to ac_org takes effect on the next
        // broadcast.
        if (profileFragment.ac_org) {
            profileFragment.fetchClientAppDetails();
        } else {
            profileFragment.fetchMyProfileDetails();
        }
    }
}

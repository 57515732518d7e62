/*
 * Re-fetches the fragment's own profile details on every broadcast it receives; the intent's
 * action and extras are never read.
 */
package com.brinerio.gsem.dashboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProfileRefreshReceiver extends BroadcastReceiver {

    final MyProfileFragment profileFragment;

    ProfileRefreshReceiver(MyProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        profileFragment.fetchMyProfileDetails();
    }
}

/*
 * Shows the profile fragment's badge dialog whenever a badge in the list is tapped, creating it on
 * first tap and reusing that same instance for later taps.
 */
package com.brinerio.gsem.dashboard;

import android.os.Bundle;
import android.util.Log;

import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.quickmatch.BadgesRecyclerAdapter;

class BadgeOpenListener implements BadgesRecyclerAdapter.OnBadgeClickListener {

    final MyProfileFragment profileFragment;

    BadgeOpenListener(MyProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onBadgeClick(int position) {
        try {
            // The dialog is cached on the fragment; a cached one is dismissed first because
            // showing a dialog fragment that is already added throws.
            if (profileFragment.badgeFragment == null) {
                profileFragment.badgeFragment = OnboardingFragment.newInstance("open_padge_fragment", "", (Bundle) null);
            } else {
                profileFragment.badgeFragment.dismiss();
            }
            profileFragment.badgeFragment.show(profileFragment.getChildFragmentManager(), "");
            profileFragment.badgeFragment.setCancelable(false);
        } catch (Exception e) {
            // Any failure while creating or showing is only logged under the fragment's tag, so
            // the tap silently does nothing.
            Log.e(profileFragment.tag, "err" + e);
        }
    }
}

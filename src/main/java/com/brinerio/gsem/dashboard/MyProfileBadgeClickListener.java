package com.brinerio.gsem.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.brinerio.gsem.onboarding.OnboardingFragment;

class MyProfileBadgeClickListener implements View.OnClickListener {
    final MyProfileFragment fragment;

    MyProfileBadgeClickListener(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The badge fragment is created once and then reused. An existing instance gets dismiss()
            // before being shown again, and failures are only logged under fragment.tag.
            if (fragment.badgeFragment == null) {
                fragment.badgeFragment = OnboardingFragment.newInstance("open_padge_fragment", "", (Bundle) null);
            } else {
                fragment.badgeFragment.dismiss();
            }
            fragment.badgeFragment.show(fragment.getChildFragmentManager(), "");
            fragment.badgeFragment.setCancelable(false);
        } catch (Exception error) {
            Log.e(fragment.tag, "err" + error);
        }
    }
}

/*
 * Opens the onboarding dialog for inviting a guest player and keeps it in the dashboard activity's
 * onboardingDialog field, replacing any earlier reference.
 */
package com.brinerio.gsem;

import android.os.Bundle;
import android.view.View;

import com.brinerio.gsem.onboarding.OnboardingFragment;

class InviteGuestClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    InviteGuestClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onboardingDialog = OnboardingFragment.newInstance("invite_guest_player", "", new Bundle());
        activity.onboardingDialog.show(activity.getSupportFragmentManager(), "guest_player");
        // Back presses and outside taps cannot close the dialog.
        activity.onboardingDialog.setCancelable(false);
    }
}

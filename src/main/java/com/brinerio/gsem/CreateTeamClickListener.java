/*
 * Opens the onboarding dialog in team-creation mode with an empty string and empty bundle, and
 * stores it in the dashboard activity's onboardingDialog field, replacing any earlier reference.
 */
package com.brinerio.gsem;

import android.os.Bundle;
import android.view.View;

import com.brinerio.gsem.onboarding.OnboardingFragment;

class CreateTeamClickListener implements View.OnClickListener {
    final TabbedDashboardActivity activity;

    CreateTeamClickListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onboardingDialog = OnboardingFragment.newInstance("create_team", "", new Bundle());
        activity.onboardingDialog.show(activity.getSupportFragmentManager(), "create_team dialog");
        // Back presses and outside taps cannot close the dialog.
        activity.onboardingDialog.setCancelable(false);
    }
}

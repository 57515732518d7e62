/*
 * Handles match-detail events on behalf of the secondary activity. Only a challenge request has
 * any effect: it opens the onboarding dialog in challenge mode, and the dialog cannot be
 * cancelled. The match, position and dismissal callbacks have empty bodies.
 */
package com.brinerio.gsem;

import android.support.v4.app.DialogFragment;

import android.os.Bundle;

import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;
import com.brinerio.gsem.onboarding.OnboardingFragment;

class ChallengeTeamListener implements MatchDetailsViewFragment.MatchDetailsListener {
    final SecondaryActivity activity;

    ChallengeTeamListener(SecondaryActivity secondaryActivity) {
        activity = secondaryActivity;
    }

    @Override
    public void onMatchSelected(int position) {
    }

    @Override
    public void onChallengeRequested(int matchId, int teamId, int teamPlayerCount) {
        // The onboarding dialog receives FLAG "Challenge", MATCHID and TEAM_PLAYER_COUNT as
        // arguments. The teamId parameter is not put into the bundle.
        Bundle args = new Bundle();
        args.putString("FLAG", "Challenge");
        args.putInt("MATCHID",matchId);
        args.putInt("TEAM_PLAYER_COUNT",teamPlayerCount);
        DialogFragment dialogFragment =
                OnboardingFragment.newInstance("challenge_team","",args);
        dialogFragment.show(activity.getSupportFragmentManager(), "onboard dialog");
        // Once the dialog is up, this stops back presses and outside touches from dismissing it.
        dialogFragment.setCancelable(false);
    }

    @Override
    public void onPositionSelected(String message) {
    }

    @Override
    public void onDismissed() {
    }
}

/*
 * Receives callbacks from the match details sheet that MatchClickListener opens. Only a challenge
 * request acts: it opens the onboarding dialog in challenge mode with the match id and team player
 * count. It uses the fragment manager of the fragment held by that MatchClickListener. The other
 * callbacks do nothing.
 */
package com.brinerio.gsem;

import android.support.v4.app.DialogFragment;

import android.os.Bundle;

import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;
import com.brinerio.gsem.onboarding.OnboardingFragment;

class ChallengeListener implements MatchDetailsViewFragment.MatchDetailsListener {
    final MatchClickListener matchClickListener;

    ChallengeListener(MatchClickListener matchClickListener) {
        this.matchClickListener = matchClickListener;
    }

    @Override
    public void onPositionSelected(String status) {
    }

    @Override
    public void onMatchSelected(int position) {
    }

    @Override
    public void onChallengeRequested(int matchId, int teamId, int teamPlayerCount) {
        Bundle bundle = new Bundle();
        bundle.putString("FLAG", "Challenge");
        bundle.putInt("MATCHID", matchId);
        bundle.putInt("TEAM_PLAYER_COUNT", teamPlayerCount);
        DialogFragment dialog = OnboardingFragment.newInstance("challenge_team", "", bundle);
        dialog.show(matchClickListener.fragment.getFragmentManager(), "onboard dialog");
        // Not cancellable, so back or an outside touch cannot close the dialog.
        dialog.setCancelable(false);
    }

    @Override
    public void onDismissed() {
    }
}

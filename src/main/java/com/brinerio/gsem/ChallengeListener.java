package com.brinerio.gsem;

import a.b.h.a.k;

import android.os.Bundle;

import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;
import com.brinerio.gsem.onboarding.OnboardingFragment;

/**
 * Only challenge requests from the match details sheet do anything. The other callbacks are left
 * empty.
 */
class ChallengeListener implements MatchDetailsViewFragment.MatchDetailsListener {
    final MatchClickListener matchClickListener;

    ChallengeListener(MatchClickListener matchClickListener) {
        this.matchClickListener = matchClickListener;
    }

    @Override
    public void onStatusChanged(String status) {
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onChallengeRequested(int matchId, int teamId, int teamPlayerCount) {
        // These keys and "challenge_team" match AccountNotificationActivity.onMatchSelected.
        // teamId is received but not put in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString("FLAG", "Challenge");
        bundle.putInt("MATCHID", matchId);
        bundle.putInt("TEAM_PLAYER_COUNT", teamPlayerCount);
        k dialog = OnboardingFragment.newInstance("challenge_team", "", bundle);
        // Attached to the matches fragment's manager.
        dialog.a(matchClickListener.fragment.aa(), "onboard dialog");
        dialog.m(false);
    }

    @Override
    public void onSheetDismissed() {
    }
}

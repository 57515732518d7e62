/*
 * Reloads the team's joined players through the ReplacePlayerListener's fragment when an
 * onboarding dialog reports a refresh.
 */
package com.brinerio.gsem.team;

import com.brinerio.gsem.onboarding.OnboardingFragment;

class PlayerReplacedListener implements OnboardingFragment.RefreshListener {
    final ReplacePlayerListener outer;

    PlayerReplacedListener(ReplacePlayerListener target) {
        outer = target;
    }

    @Override
    public void onRefresh() {
        outer.fragment.loadJoinedPlayers();
    }
}

/*
 * Once a player replacement reports a refresh, reloads the details of the MatchDetailsViewFragment
 * held by the ReplacePlayerClickListener, using that fragment's current matchId.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.onboarding.OnboardingFragment;

class PlayerReplacedListener implements OnboardingFragment.RefreshListener {
    final ReplacePlayerClickListener parent;

    PlayerReplacedListener(ReplacePlayerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        MatchDetailsViewFragment viewFragment = this.parent.fragment;
        viewFragment.loadMatchDetails(viewFragment.matchId);
    }
}

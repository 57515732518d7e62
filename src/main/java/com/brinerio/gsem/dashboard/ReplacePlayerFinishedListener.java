/*
 * Refresh callback of the replace-player dialog opened by MatchPlayerClickHandler; it reloads the
 * owning MatchDetailsViewFragment's details for its current matchId.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.onboarding.OnboardingFragment;

class ReplacePlayerFinishedListener implements OnboardingFragment.RefreshListener {
    final MatchPlayerClickHandler parent;

    ReplacePlayerFinishedListener(MatchPlayerClickHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        MatchDetailsViewFragment viewFragment = this.parent.fragment;
        viewFragment.loadMatchDetails(viewFragment.matchId);
    }
}

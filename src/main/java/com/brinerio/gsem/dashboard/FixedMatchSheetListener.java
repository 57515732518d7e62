package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.model.MatchDetails;

/**
 * Sheet listener for fixed or live matches that are not open; it behaves exactly like
 * OpenMatchSheetListener.
 */
class FixedMatchSheetListener implements MatchDetailsViewFragment.MatchDetailsListener {
    final MatchListClickHandler parent;
    final MatchDetails match;

    FixedMatchSheetListener(MatchListClickHandler parent, MatchDetails match) {
        this.parent = parent;
        this.match = match;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onSheetActionDone(int position) {
        this.match.setCanJoin(false);
        this.match.setCanChallenge(false);
        this.parent.fragment.playersAdapter.c();
    }

    @Override
    public void onMatchUpdated(int first, int second, int third) {
        // Same flag reset as after a sheet action, then the three values pass unchanged to the
        // fragment's listener.
        this.match.setCanJoin(false);
        this.match.setCanChallenge(false);
        this.parent.fragment.playersAdapter.c();
        this.parent.fragment.listener.onMatchUpdated(first, second, third);
    }

    @Override
    public void onButtonPressed(String action) {
        // Case-insensitive; any other action reopens by matchType.
        if (action.equalsIgnoreCase("cancel")) {
            this.parent.fragment.Sa();
        } else {
            MatchDetailsFragment detailsFragment = this.parent.fragment;
            MatchDetailsFragment.openMatchByType(detailsFragment, detailsFragment.matchType);
        }

    }
}

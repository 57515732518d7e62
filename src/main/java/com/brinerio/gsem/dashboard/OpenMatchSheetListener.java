/*
 * Reacts to events from a details sheet opened for an open-type match in MatchDetailsFragment's
 * list. Joining or challenging clears the match's join and challenge flags and refreshes the list
 * adapter; a challenge is then also forwarded to the fragment's listener with the match id,
 * position and required players. A position action of "cancel", in any case, closes the list
 * fragment, and any other reloads venue items for its current match type.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.model.MatchDetails;

class OpenMatchSheetListener implements MatchDetailsViewFragment.MatchDetailsListener {
    final MatchListClickHandler parent;
    final MatchDetails match;

    OpenMatchSheetListener(MatchListClickHandler parent, MatchDetails match) {
        this.parent = parent;
        this.match = match;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onMatchSelected(int position) {
        this.match.setCanJoin(false);
        this.match.setCanChallenge(false);
        this.parent.fragment.playersAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChallengeRequested(int matchId, int position, int requiredPlayers) {
        this.match.setCanJoin(false);
        this.match.setCanChallenge(false);
        this.parent.fragment.playersAdapter.notifyDataSetChanged();
        this.parent.fragment.listener.onMatchSelected(matchId, position, requiredPlayers);
    }

    @Override
    public void onPositionSelected(String action) {
        if (action.equalsIgnoreCase("cancel")) {
            this.parent.fragment.dismiss();
        } else {
            MatchDetailsFragment detailsFragment = this.parent.fragment;
            detailsFragment.loadVenueItems(detailsFragment.matchType);
        }

    }
}

/*
 * Reacts to a details sheet opened from PlayerDetailsFragment's match list: joining or challenging
 * clears the match's join and challenge flags and refreshes matchesAdapter, and a challenge is
 * also forwarded to the fragment's listener with the match id, position and required players.
 * Dismissal and position actions are ignored.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.model.MatchDetails;

class PlayerMatchSheetListener implements MatchDetailsViewFragment.MatchDetailsListener {
    final PlayerMatchClickHandler parent;
    final MatchDetails match;

    PlayerMatchSheetListener(PlayerMatchClickHandler parent, MatchDetails match) {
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
        this.parent.fragment.matchesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChallengeRequested(int matchId, int position, int requiredPlayers) {
        this.match.setCanJoin(false);
        this.match.setCanChallenge(false);
        this.parent.fragment.matchesAdapter.notifyDataSetChanged();
        this.parent.fragment.listener.onMatchSelected(matchId, position, requiredPlayers);
    }

    @Override
    public void onPositionSelected(String action) {
    }
}

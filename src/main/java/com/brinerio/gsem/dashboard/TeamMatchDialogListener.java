package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.model.MatchDetails;

/**
 * Keeps the tapped list entry in step with actions taken in the match-details sheet.
 */
class TeamMatchDialogListener implements MatchDetailsViewFragment.MatchDetailsListener {
    final TeamDetailsMatchClickListener clickListener;
    final MatchDetails match;

    TeamMatchDialogListener(TeamDetailsMatchClickListener clickListener, MatchDetails match) {
        this.clickListener = clickListener;
        this.match = match;
    }

    @Override
    public void onFailure(String error) {

    }

    @Override
    public void onJoinRequested(int matchId, int joinType, int mTeamID) {
        // Both a join and a sent request clear join and challenge on the shared entry and redraw,
        // so the list reflects the pending action at once.
        match.setCanJoin(false);
        match.setCanChallenge(false);
        clickListener.fragment.matchesAdapter.c();

        clickListener.fragment.listener.joinMatch(matchId, joinType, mTeamID);
    }

    @Override
    public void onRequestSent(int mTeamID) {
        match.setCanJoin(false);
        match.setCanChallenge(false);
        clickListener.fragment.matchesAdapter.c();
    }

    @Override
    public void onClosed() {

    }
}

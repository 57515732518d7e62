/*
 * Receives events from the match details bottom sheet opened for one team match. A challenge
 * request or a match selection turns off join and challenge on that match and redraws the list.
 * Only a challenge request is forwarded to the team details fragment's listener, and position and
 * dismiss events are ignored.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.model.MatchDetails;

class TeamMatchDialogListener implements MatchDetailsViewFragment.MatchDetailsListener {
    final TeamDetailsMatchClickListener clickListener;
    final MatchDetails match;

    TeamMatchDialogListener(TeamDetailsMatchClickListener clickListener, MatchDetails match) {
        this.clickListener = clickListener;
        this.match = match;
    }

    @Override
    public void onPositionSelected(String error) {

    }

    @Override
    public void onChallengeRequested(int matchId, int joinType, int mTeamID) {
        match.setCanJoin(false);
        match.setCanChallenge(false);
        clickListener.fragment.matchesAdapter.notifyDataSetChanged();

        // The listener is reached through the fragment held by the click listener, so that
        // fragment's listener must be set by the time a challenge is requested.
        clickListener.fragment.listener.onMatchSelected(matchId, joinType, mTeamID);
    }

    @Override
    public void onMatchSelected(int mTeamID) {
        match.setCanJoin(false);
        match.setCanChallenge(false);
        clickListener.fragment.matchesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDismissed() {

    }
}

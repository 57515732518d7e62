/*
 * Updates one MatchDetails in response to events from a match details view, then redraws the
 * matches list that parent's myDetailsFragment holds. Selecting a match or requesting a challenge
 * turns off both the join and challenge flags before the redraw. A challenge request then hands
 * its ids to that fragment's listener.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.model.MatchDetails;

class MatchActionListener implements MatchDetailsViewFragment.MatchDetailsListener {
        final MatchItemClickHandler parent;
        final MatchDetails match;
        MatchActionListener(MatchItemClickHandler parent, MatchDetails match) {
            this.parent = parent;
            this.match = match;
        }

        @Override
        public void onDismissed() {

        }

        @Override
        public void onMatchSelected(int position) {

            match.setCanJoin(false);
            match.setCanChallenge(false);
            parent.myDetailsFragment.matchesAdapter.notifyDataSetChanged();
        }

        @Override
        public void onChallengeRequested(int matchId, int position, int teamPlayerCount) {

            match.setCanJoin(false);
            match.setCanChallenge(false);
            parent.myDetailsFragment.matchesAdapter.notifyDataSetChanged();

            // The flags are cleared and redrawn before the request is forwarded, so the row stops
            // offering join or challenge whatever the listener does next.
            parent.myDetailsFragment.listener.onRequestAction(matchId, position, teamPlayerCount);
        }

        @Override
        public void onPositionSelected(String message) {
            parent.myDetailsFragment.matchesAdapter.notifyDataSetChanged();
        }
    }

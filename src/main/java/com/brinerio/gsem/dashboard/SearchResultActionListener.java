/*
 * Passes row actions from the match search adapter to SearchFragment, reading fragment.matches at
 * the adapter position. Join sends the match id and exit sends the match-team-player id, each
 * converted to a string. A tap hands the whole MatchDetails to the fragment's listener, while
 * challenge and revoke pass only the position.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.adapters.MatchSearchAdapter;
import com.brinerio.gsem.model.MatchDetails;

    class SearchResultActionListener implements MatchSearchAdapter.MatchActionListener {
        final SearchFragment fragment;

        SearchResultActionListener(SearchFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onJoinMatch(int position) {
            // The position must still be a valid index into fragment.matches when the tap arrives.
            MatchDetails match = fragment.matches.get(position);
            fragment.joinMatch("" + match.getMatchId(), position);
        }

        @Override
        public void onItemClick(int position) {
            fragment.listener.onMatchAction(fragment.matches.get(position), position);
        }

        @Override
        public void onExitMatch(int position) {
            MatchDetails match = fragment.matches.get(position);
            fragment.exitMatch("" + match.getMatchTeamPlayerId(), position);
        }

        @Override
        public void onChallengeTeam(int position) {
            fragment.showChallengeDialog(position);
        }

        @Override
        public void onRevokeChallenge(int position) {
            fragment.revokeChallenge(position);
        }
    }

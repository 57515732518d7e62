/*
 * Opens a screen for a tapped match according to its status text, compared case-insensitively.
 * Open, scheduled or expired matches open the details sheet with a ChallengeListener. Completed
 * matches open SecondaryActivity as page type 160 with the match and tournament ids. Any other
 * status starts ScoreActivity when the current user is the match's scorer, and opens the live
 * score dialog otherwise.
 */
package com.brinerio.gsem;

import android.support.v4.app.DialogFragment;

import android.content.Intent;
import android.os.Bundle;

import com.brinerio.gsem.adapters.LocalMatchesAdapter;
import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;
import com.brinerio.gsem.model.MatchInfo;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.ScoreActivity;

class MatchClickListener implements LocalMatchesAdapter.LocalMatchClickListener {
    final LocalMatchesFragment fragment;

    MatchClickListener(LocalMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        MatchInfo matchInfo = fragment.matches.get(position);
        String status = matchInfo.getStatusText();
        String tournamentId = matchInfo.getTournamentId();
        // The scorer id is kept in the fragment's pageOffset and compared with the user id below.
        fragment.pageOffset = matchInfo.getScorerId();
        int matchId = matchInfo.getMatchId();
        if ((status.equalsIgnoreCase("open match")) || (status.equalsIgnoreCase("scheduled")) || (status.equalsIgnoreCase("expired"))) {
            MatchDetailsViewFragment detailsFragment = MatchDetailsViewFragment.newInstance(matchId, 0);
            ChallengeListener challengeListener = new ChallengeListener(this);
            detailsFragment.setDetailsListener(challengeListener);
            detailsFragment.show(fragment.getFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
        } else {
            if (status.equalsIgnoreCase("completed")) {
                Intent detailsIntent = new Intent(fragment.getContext(), SecondaryActivity.class);
                detailsIntent.putExtra("page_type", 160);
                // The match id is passed as a string here, but as an int to ScoreActivity.
                detailsIntent.putExtra("MATCH_ID", "" + matchId);
                detailsIntent.putExtra("TOURN_ID", tournamentId);
                fragment.getContext().startActivity(detailsIntent);
            } else {
                // The scorer of the match scores it, everyone else gets the live score
                if (fragment.pageOffset == Integer.parseInt(fragment.userId)) {
                    Intent scoreIntent = new Intent(fragment.getActivity(), ScoreActivity.class);
                    scoreIntent.putExtra("MATCH_ID", matchId);
                    fragment.startActivity(scoreIntent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("match_id", "" + matchId);
                    bundle.putString("tournament_id", "" + tournamentId);
                    DialogFragment dialog = DialogScoringFragment.newInstance("Live_score", tournamentId, bundle);
                    dialog.show(fragment.getActivity().getSupportFragmentManager(), "onboard scoring dialog");
                    dialog.setCancelable(true);
                }
            }
        }
    }
}

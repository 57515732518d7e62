/*
 * Decides what a tap on a match in the tournament fixture list opens. It goes by the match type,
 * its status string, whether it can toss and whether the user is its scorer. Scorers go to
 * ScoreActivity, and non-scorers get a details bottom sheet or a live score dialog. Completed
 * matches open a page in SecondaryActivity, and a scorer tapping a match that can toss triggers a
 * tournament broadcast instead of a screen. The fixed-match branch and the branch for other types
 * check their conditions in a different order and give the details sheet different listeners.
 */
package com.brinerio.gsem.manageTournament;

import android.content.Intent;
import android.os.Bundle;

import android.support.v4.app.DialogFragment;

import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.dashboard.MatchDetailsViewFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.ScoreActivity;
import com.brinerio.gsem.tournament.MatchPlanAdapter;
import com.brinerio.gsem.tournament.TournamentMatch;

class MatchClickHandler
implements MatchPlanAdapter.OnMatchClickListener {
    final TournamentHomeFrag frag;

    MatchClickHandler(TournamentHomeFrag tournamentHomeFrag) {
        this.frag = tournamentHomeFrag;
    }

    @Override
    public void onMatchClick(int position) {
        DialogFragment dialogScoringFragment;
        TournamentMatch tournamentMatch = this.frag.matches.get(position);
        // Match ids arrive as strings, so a non-numeric id throws NumberFormatException before any
        // branch runs.
        int matchId = Integer.parseInt(tournamentMatch.getMatchId());
        String matchType = tournamentMatch.getType();
        // Both spellings, with a hyphen or with an underscore, take the fixed-match branch below.
        if (!matchType.equals("FIXED-MATCH") && !matchType.equals("FIXED_MATCH")) {
            // LIVE must match exactly, while COMPLETED and ABANDONED are compared ignoring case;
            // any other type takes this inner branch.
            if (!(matchType.equals("LIVE") || matchType.equalsIgnoreCase("COMPLETED") || matchType.equalsIgnoreCase("ABANDONED"))) {
                // Non-scorers see the details bottom sheet, while scorers skip it and go straight
                // to scoring.
                if (!tournamentMatch.getIsScorer().equals("true")) {
                    MatchDetailsViewFragment matchDetailsViewFragment = MatchDetailsViewFragment.newInstance(matchId, position);
                    MatchDetailsViewFragment.MatchDetailsListener matchDetailsListener = new LocationClickListener(this);
                    matchDetailsViewFragment.setDetailsListener(matchDetailsListener);
                    matchDetailsViewFragment.show(this.frag.getFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
                    return;
                }
                Intent intent = new Intent(this.frag.getActivity(), ScoreActivity.class);
                intent.putExtra("MATCH_ID", matchId);
                this.frag.startActivity(intent);
                return;
            }
            // When status is anything but the string "true", the tap either broadcasts the toss
            // for a scorer or does nothing.
            if (!tournamentMatch.getStatus().equals("true")) {
                if (tournamentMatch.isCanToss() && tournamentMatch.getIsScorer().equals("true")) {
                    // The tournament id, match id and user id are all parsed to ints here, so each
                    // one must be numeric.
                    AppHelper.broadcastTournamentUpdate(this.frag.getContext(), "toss_won_team", null, Integer.parseInt(this.frag.tournamentId), Integer.parseInt(tournamentMatch.getMatchId()), Integer.parseInt(this.frag.userId), "TOURNAMENT");
                    return;
                }
                return;
            }
            // Reached only when status is "true". Here the ids go to SecondaryActivity as strings,
            // while ScoreActivity receives the match id as an int.
            if (matchType.equalsIgnoreCase("COMPLETED")) {
                Intent intent = new Intent(this.frag.getContext(), SecondaryActivity.class);
                intent.putExtra("page_type", 160);
                intent.putExtra("MATCH_ID", "" + matchId);
                intent.putExtra("TOURN_ID", "" + this.frag.tournamentId);
                this.frag.getContext().startActivity(intent);
                return;
            }
            if (tournamentMatch.getIsScorer().equals("true")) {
                Intent intent = new Intent(this.frag.getActivity(), ScoreActivity.class);
                intent.putExtra("MATCH_ID", matchId);
                this.frag.startActivity(intent);
                return;
            }
            // Live or abandoned matches opened by non-scorers end up with the live score dialog,
            // which is shown after the if/else.
            Bundle bundle = new Bundle();
            bundle.putString("match_id", "" + matchId);
            dialogScoringFragment = DialogScoringFragment.newInstance("Live_score", this.frag.tournamentId, bundle);
        } else {
            // For fixed matches the toss check comes first. A match that can toss broadcasts only
            // for a scorer and otherwise does nothing, and only a match that cannot toss shows the
            // details sheet.
            if (!tournamentMatch.getStatus().equals("true")) {
                if (tournamentMatch.isCanToss()) {
                    // The scorer flag is compared ignoring case here, while the other branch needs
                    // an exact match.
                    if (!tournamentMatch.getIsScorer().equalsIgnoreCase("true")) return;
                    AppHelper.broadcastTournamentUpdate(this.frag.getContext(), "toss_won_team", null, Integer.parseInt(this.frag.tournamentId), Integer.parseInt(tournamentMatch.getMatchId()), Integer.parseInt(this.frag.userId), "TOURNAMENT");
                    return;
                }
                MatchDetailsViewFragment matchDetailsViewFragment = MatchDetailsViewFragment.newInstance(matchId, position);
                // Fixed matches give the details sheet a different listener from the one used for
                // other types above.
                MatchDetailsViewFragment.MatchDetailsListener matchDetailsListener = new FixedMatchDetailsListener(this);
                matchDetailsViewFragment.setDetailsListener(matchDetailsListener);
                matchDetailsViewFragment.show(this.frag.getFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
                return;
            }
            if (tournamentMatch.getIsScorer().equalsIgnoreCase("true")) {
                Intent intent = new Intent(this.frag.getActivity(), ScoreActivity.class);
                intent.putExtra("MATCH_ID", matchId);
                this.frag.startActivity(intent);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("match_id", "" + matchId);
            dialogScoringFragment = DialogScoringFragment.newInstance("Live_score", this.frag.tournamentId, bundle);
        }
        // Both paths that reach this line have assigned dialogScoringFragment; every other path
        // returns early.
        dialogScoringFragment.show(this.frag.getActivity().getSupportFragmentManager(), "onboard scoring dialog");
        dialogScoringFragment.setCancelable(true);
    }
}

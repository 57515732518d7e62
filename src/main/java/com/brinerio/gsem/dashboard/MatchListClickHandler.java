/*
 * Routes a tap on a row of MatchDetailsFragment's match list by the match's type string. Open-type
 * matches, and fixed or live ones not open for scoring, get a MatchDetailsViewFragment bottom
 * sheet with a listener that updates the same list. Fixed or live matches that are open close the
 * list and go to scoring, completed ones start SecondaryActivity, and any other type does nothing.
 * A sent toss also closes the fragment.
 */
package com.brinerio.gsem.dashboard;

import android.support.v4.app.DialogFragment;

import android.content.Intent;
import android.os.Bundle;

import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.adapters.BottomMatchAdapter;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.ScoreActivity;

class MatchListClickHandler implements BottomMatchAdapter.MatchActionListener {
    final MatchDetailsFragment fragment;

    MatchListClickHandler(MatchDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int matchId, int position) {
        MatchDetails match = this.fragment.players.get(position);
        String type = match.getType();
        MatchDetailsViewFragment sheet;
        MatchDetailsViewFragment.MatchDetailsListener sheetListener;
        // Types are compared exactly, each in three spellings (hyphen, underscore, space);
        // "open-match" in lower case, for example, matches none of the checks and the tap is
        // ignored.
        if (!type.equals("OPEN-MATCH") && !type.equals("OPEN_MATCH") && !type.equals("OPEN MATCH")) {
            if (!type.equals("FIXED-MATCH") && !type.equals("FIXED_MATCH") && !type.equals("FIXED MATCH") && !type.equals("LIVE")) {
                if (type.equals("COMPLETED")) {
                    Intent intent = new Intent(this.fragment.getContext(), SecondaryActivity.class);
                    intent.putExtra("page_type", 160);
                    // This branch sends the stored match's id as a string, while the scoring
                    // branches below use the matchId argument of the click.
                    intent.putExtra("MATCH_ID", "" + match.getMatchId());
                    intent.putExtra("TOURN_ID", "0");
                    this.fragment.getContext().startActivity(intent);
                }
                return;
            }

            if (match.isOpen()) {
                this.fragment.dismiss();
                // The non-cancelable scoring dialog is shown when no reminder was sent or the
                // status is exactly "Completed"; otherwise ScoreActivity opens with the id. The
                // list fragment is dismissed first in both cases.
                if (!match.isReminderSent() || match.getMatchStatus().equals("Completed")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("match_id", "" + matchId);
                    DialogFragment scoringDialog = DialogScoringFragment.newInstance("Live_score", "", bundle);
                    scoringDialog.show(this.fragment.getActivity().getSupportFragmentManager(), "onboard scoring dialog");
                    scoringDialog.setCancelable(false);
                    return;
                }

                Intent scoreIntent = new Intent(this.fragment.getActivity(), ScoreActivity.class);
                scoreIntent.putExtra("MATCH_ID", matchId);
                this.fragment.startActivity(scoreIntent);
                return;
            }

            sheet = MatchDetailsViewFragment.newInstance(matchId, position);
            sheetListener = new FixedMatchSheetListener(this, match);
        } else {
            sheet = MatchDetailsViewFragment.newInstance(matchId, position);
            sheetListener = new OpenMatchSheetListener(this, match);
        }

        sheet.setDetailsListener(sheetListener);
        sheet.show(this.fragment.getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
    }

    @Override
    public void onReachedEnd() {
    }

    @Override
    public void onTossSent() {
        this.fragment.dismiss();
    }
}

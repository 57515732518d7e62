/*
 * Routes a tap on a match in PlayerDetailsFragment's match list. Only the exact type "OPEN-MATCH"
 * opens a details sheet, whose PlayerMatchSheetListener updates this list; "FIXED-MATCH" matches
 * that are open close the fragment and go to scoring; every other case does nothing, as do
 * end-of-list and toss events.
 */
package com.brinerio.gsem.dashboard;

import android.support.v4.app.DialogFragment;

import android.content.Intent;
import android.os.Bundle;

import com.brinerio.gsem.adapters.BottomMatchAdapter;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.ScoreActivity;

class PlayerMatchClickHandler implements BottomMatchAdapter.MatchActionListener {
    final PlayerDetailsFragment fragment;

    PlayerMatchClickHandler(PlayerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int selectedId, int position) {
        MatchDetails match = this.fragment.matches.get(position);
        String type = match.getType();
        // The id comes from the stored match, not from the selectedId argument, which is unused.
        int matchId = match.getMatchId();
        if (type.equals("OPEN-MATCH")) {
            MatchDetailsViewFragment sheet = MatchDetailsViewFragment.newInstance(matchId, position);
            sheet.setDetailsListener(new PlayerMatchSheetListener(this, match));
            sheet.show(this.fragment.getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
        } else if (type.equals("FIXED-MATCH") && match.isOpen()) {
            this.fragment.dismiss();
            // ScoreActivity opens when a reminder was sent, otherwise a cancelable scoring dialog;
            // unlike MatchListClickHandler, a "Completed" status is not checked.
            if (match.isReminderSent()) {
                Intent scoreIntent = new Intent(this.fragment.getActivity(), ScoreActivity.class);
                scoreIntent.putExtra("MATCH_ID", matchId);
                this.fragment.startActivity(scoreIntent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("match_id", "" + matchId);
                DialogFragment scoringDialog = DialogScoringFragment.newInstance("Live_score", "", bundle);
                scoringDialog.show(this.fragment.getActivity().getSupportFragmentManager(), "onboard scoring dialog");
                scoringDialog.setCancelable(true);
            }
        }

    }

    @Override
    public void onReachedEnd() {
    }

    @Override
    public void onTossSent() {
    }
}

/*
 * Routes a tap on a match row to a screen chosen by the match's type and state. The match is read
 * from the fragment's matches list by position. Open matches, and fixed matches that are not open,
 * get a details bottom sheet with different listeners. Open fixed matches close the fragment
 * first, then go either to the scoring activity or to a scoring dialog. The other two listener
 * callbacks do nothing.
 */
package com.brinerio.gsem.dashboard;

import android.support.v4.app.DialogFragment;

import android.content.Intent;
import android.os.Bundle;

import com.brinerio.gsem.adapters.BottomMatchAdapter;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.ScoreActivity;

class MatchItemClickHandler implements BottomMatchAdapter.MatchActionListener {

    final MyDetailsFragment myDetailsFragment;

    MatchItemClickHandler(MyDetailsFragment myDetailsFragment) {
        this.myDetailsFragment = myDetailsFragment;
    }

    @Override
    public void onItemClick(int action, int position) {
        // position must be a valid index into matches, or get throws. The action argument is never
        // read.
        final MatchDetails match = myDetailsFragment.matches.get(position);
        final String matchType = match.getType();
        final int matchId = match.getMatchId();

        // equals is called on the type, so a null type throws. A type other than these two strings
        // produces no action.
        if (matchType.equals("OPEN-MATCH")) {
            MatchDetailsViewFragment matchSheet = MatchDetailsViewFragment.newInstance(matchId, position);
            matchSheet.setDetailsListener(new MatchActionListener(
                    this, match));
            matchSheet.show(myDetailsFragment
                    .getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");

        } else if (matchType.equals("FIXED-MATCH")) {
            if (match.isOpen()) {
                // dismiss runs before the branch below, so the fragment closes whether the
                // activity or the dialog follows.
                myDetailsFragment.dismiss();

                // The activity opens only when a reminder was sent and the status is not exactly
                // "Completed". The return skips the dialog, so at most one of the two opens.
                if (match.isReminderSent() && !match.getMatchStatus().equals("Completed")) {
                    Intent intent = new Intent(myDetailsFragment.getActivity(), ScoreActivity.class);
                    intent.putExtra("MATCH_ID", matchId);
                    myDetailsFragment.startActivity(intent);
                    return;
                }

                Bundle args = new Bundle();
                // The dialog takes the id as a string under "match_id", while the activity intent
                // above carries it as an int under "MATCH_ID".
                args.putString("match_id", matchId + "");
                DialogFragment df = DialogScoringFragment.newInstance(
                        "Live_score", "", args);

                df.show(myDetailsFragment.getActivity()
                        .getSupportFragmentManager(), "onboard scoring dialog");
                // The dialog is made cancelable after it is shown.
                df.setCancelable(true);

            } else {
                MatchDetailsViewFragment matchSheet = MatchDetailsViewFragment.newInstance(matchId, position);
                matchSheet.setDetailsListener(new NameLengthWatcher(this));
                matchSheet.show(myDetailsFragment
                        .getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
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

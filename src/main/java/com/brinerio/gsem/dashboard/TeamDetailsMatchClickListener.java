/*
 * Reacts to taps on match rows in the team details fragment by opening a screen suited to the
 * match type. An OPEN-MATCH opens a details bottom sheet wired to a TeamMatchDialogListener for
 * that match. A FIXED-MATCH that is open dismisses the fragment and then shows either the live
 * scoring dialog or the score activity, depending on the reminder-sent flag. Other types, and
 * fixed matches that are not open, do nothing.
 */
package com.brinerio.gsem.dashboard;

import android.support.v4.app.DialogFragment;

import android.content.Intent;
import android.os.Bundle;

import com.brinerio.gsem.adapters.BottomMatchAdapter;
import com.brinerio.gsem.model.MatchDetails;
import com.brinerio.gsem.scoring.DialogScoringFragment;
import com.brinerio.gsem.scoring.ScoreActivity;

class TeamDetailsMatchClickListener implements BottomMatchAdapter.MatchActionListener {
    final TeamDetailsFragment fragment;

    TeamDetailsMatchClickListener(TeamDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(int matchId, int joinStatus) {
        // The second argument, not matchId, selects the entry in fragment.matches; every screen
        // opened below then uses that entry's own match id.
        MatchDetails match = fragment.matches.get(joinStatus);
        String type = match.getType();
        int mmId = match.getMatchId();

        if (type.equals("OPEN-MATCH")) {
            MatchDetailsViewFragment fragment1 = MatchDetailsViewFragment.newInstance(mmId, joinStatus);
            fragment1.setDetailsListener(new TeamMatchDialogListener(this, match));
            fragment1.show(fragment.getActivity().getSupportFragmentManager(), "BOTTOM_SHEET_MATCHES_DETAILS");
        } else if (type.equals("FIXED-MATCH")) {
            if (match.isOpen()) {
                // The fragment is dismissed first, but its activity is still used afterwards for
                // the fragment manager and the intent context.
                fragment.dismiss();
                // isReminderSent holds the IS_SCORER flag from the matches response: when it is
                // false the scoring dialog gets the id as a string in a bundle, and when it is
                // true ScoreActivity gets it as an int extra.
                if (!match.isReminderSent()) {
                    Bundle oBundle = new Bundle();
                    oBundle.putString("match_id", "" + mmId);
                    DialogFragment frag = DialogScoringFragment.newInstance("Live_score", "", oBundle);
                    frag.show(fragment.getActivity().getSupportFragmentManager(), "onboard scoring dialog");
                    frag.setCancelable(false);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), ScoreActivity.class);
                    intent.putExtra("MATCH_ID", mmId);
                    fragment.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onReachedEnd() {

    }

    @Override
    public void onTossSent() {
        // A sent toss closes the team details fragment.
        fragment.dismiss();
    }
}

package com.brinerio.gsem.dashboard;

import a.b.h.a.k;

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
    public void onMatchClicked(int matchId, int joinStatus) {
        // joinStatus is used as the position in fragment.matches. The dialog receives that entry's
        // stored match id together with the same position.
        MatchDetails match = fragment.matches.get(joinStatus);
        String type = match.getType();
        int mmId = match.getMatchId();

        // Types other than OPEN-MATCH and FIXED-MATCH, and fixed matches that are not open, are
        // ignored.
        if (type.equals("OPEN-MATCH")) {
            MatchDetailsViewFragment fragment1 = MatchDetailsViewFragment.newInstance(mmId, joinStatus);
            fragment1.setListener(new TeamMatchDialogListener(this, match));
            fragment1.a(fragment.O().O(), "BOTTOM_SHEET_MATCHES_DETAILS");
        } else if (type.equals("FIXED-MATCH")) {
            if (match.isOpen()) {
                fragment.Sa();
                // reminderSent holds the response's IS_SCORER flag. False opens the scoring dialog
                // with the id as text under match_id, and true starts ScoreActivity with it as an
                // int extra.
                if (!match.isReminderSent()) {
                    Bundle oBundle = new Bundle();
                    oBundle.putString("match_id", "" + mmId);
                    k frag = DialogScoringFragment.newInstance("Live_score", "", oBundle);
                    frag.a(fragment.O().O(), "onboard scoring dialog");
                    frag.m(false);
                } else {
                    Intent intent = new Intent(fragment.O(), ScoreActivity.class);
                    intent.putExtra("MATCH_ID", mmId);
                    fragment.a(intent);
                }
            }
        }
    }

    @Override
    public void onMatchesChanged() {

    }

    @Override
    public void onCloseRequested() {
        fragment.Sa();
    }
}

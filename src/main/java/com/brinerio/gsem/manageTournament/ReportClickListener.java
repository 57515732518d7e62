/*
 * Opens the tournament report page in SecondaryActivity when its view is clicked, choosing the
 * page type from the tournament's fixture type. League and Knockout, compared ignoring case, each
 * have their own page type, and every other fixture type gets a third. Every intent also carries
 * the tournament id and whether fixtures are locked.
 */
package com.brinerio.gsem.manageTournament;

import android.content.Intent;
import android.view.View;

import com.brinerio.gsem.SecondaryActivity;

class ReportClickListener
implements View.OnClickListener {
    final TournamentHomeFrag frag;

    ReportClickListener(TournamentHomeFrag tournamentHomeFrag) {
        this.frag = tournamentHomeFrag;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (this.frag.tournamentSettings.getFixtureType().equalsIgnoreCase("League")) {
            intent = new Intent(this.frag.getActivity(), SecondaryActivity.class);
            intent.putExtra("page_type", 131);
        } else if (this.frag.tournamentSettings.getFixtureType().equalsIgnoreCase("Knockout")) {
            intent = new Intent(this.frag.getActivity(), SecondaryActivity.class);
            intent.putExtra("page_type", 2);
        } else {
            intent = new Intent(this.frag.getActivity(), SecondaryActivity.class);
            intent.putExtra("page_type", 2524);
        }
        intent.putExtra("tournId", this.frag.tournamentId);
        intent.putExtra("isCancelled", this.frag.fixturesLocked);
        this.frag.getActivity().startActivity(intent);
    }
}

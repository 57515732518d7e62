/*
 * Click listener that calls onTeamSelected on the LeagueFixturesFragment's teamSelectListener,
 * whichever view was clicked.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class LeagueFixturesClickListener implements View.OnClickListener {
    final LeagueFixturesFragment fragment;
    LeagueFixturesClickListener(LeagueFixturesFragment fragment) {this.fragment= fragment;}
    @Override
    public void onClick(View v) {
        fragment.teamSelectListener.onTeamSelected();
    }
}

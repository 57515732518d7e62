/*
 * Loads the players of the team picked in the best-bowler team spinner.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.AdapterView;

class BestBowlerSpinnerListener implements AdapterView.OnItemSelectedListener {

    final BestBowlerFragment fragment;

    BestBowlerSpinnerListener(BestBowlerFragment bestBowlerFragment) {

        this.fragment = bestBowlerFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                               long arg3) {
        int ID;
        // Position 0 loads nothing. For other positions the team id is read from the
        // FixtureGroup's count, where BestBowlerTeamsCallback stores TEAM_ID. For example,
        // selecting position 2 passes teamList.get(2).getCount() to loadTeamPlayers.
        if (position != 0) {
            FixtureGroup fixtureGroup = (FixtureGroup) this.fragment.teamList.get(position);
            ID = fixtureGroup.getCount();

            this.fragment.loadTeamPlayers(ID);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}

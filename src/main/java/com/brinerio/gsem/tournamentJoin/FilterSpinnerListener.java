/*
 * Turns the role spinner's position into the fragment's four role flags and reruns the player
 * search with them. The first selection event only sets teamsLoaded, so the initial callback fired
 * when the spinner is set up does not start a fetch.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;
import android.widget.AdapterView;

import com.brinerio.gsem.helpers.RequestManager;

class FilterSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TournamentSelectPlayersFragment fragment;

    FilterSpinnerListener(TournamentSelectPlayersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // All four flags are reset first, so at most one ends up as 1. Position 0 leaves them all
        // at 0, meaning no role filter. Position 2 sets only bowlerCount.
        fragment.batsmanCount = 0;
        fragment.bowlerCount = 0;
        fragment.keeperCount = 0;
        fragment.allRounderCount = 0;
        switch (position) {
            case 0:
                break;
            case 1:
                fragment.batsmanCount = 1;
                break;
            case 2:
                fragment.bowlerCount = 1;
                break;
            case 3:
                fragment.keeperCount = 1;
                break;
            case 4:
                fragment.allRounderCount = 1;
                break;
        }
        if (fragment.teamsLoaded) {
            // Pending requests tagged searchTag are cancelled before the new fetch, so a slower
            // older reply is not delivered over the new one.
            RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.searchTag);

            fragment.fetchTeamPlayers(fragment.teamsId, fragment.selectedTeams, fragment.batsmanCount, fragment.bowlerCount, fragment.keeperCount, fragment.allRounderCount, "search");
        } else {
            fragment.teamsLoaded = true;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

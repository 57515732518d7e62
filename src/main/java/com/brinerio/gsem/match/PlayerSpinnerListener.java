/*
 * Switches ChooseMatchPlayers between its two player sources when the spinner changes, cancelling
 * pending searchTag requests first.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.AdapterView;

import com.brinerio.gsem.helpers.RequestManager;

/**
 * onItemSelected listener for {@link ChooseMatchPlayers}
 *
 * @see android.widget.AdapterView.OnItemSelectedListener
 */
class PlayerSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ChooseMatchPlayers players;

    PlayerSpinnerListener(ChooseMatchPlayers players) {
        this.players = players;
    }

    /**
     * position 0 - Load the own team players
     * position 1 - Search team players
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both counters are zeroed first, so any position other than 0 or 1 leaves them at 0 and
        // starts no load.
        players.loadStep = 0;
        players.pageIndex = 0;
        RequestManager.getInstance(players.getActivity()).getRequestQueue().cancelAll(players.searchTag);
        if (position == 0) {
            // Position 0 gives loadStep 1 and pageIndex 0. Position 1 gives pageIndex 1 and
            // loadStep 0; the search watcher and clear-all both check for pageIndex 1.
            players.loadStep = 1;
            players.loadOwnTeamPlayers(players.searchKey, "");
        } else if (position == 1) {
            players.pageIndex = 1;
            players.searchTeamPlayers(players.searchKey, players.pageIndex, players.loadStep, "");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

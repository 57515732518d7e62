/*
 * Applies a filter spinner choice to the shared board-member fragment by resetting modeIndex and
 * pendingCount and then setting one of them from the position. Position 0 sets pendingCount to 1,
 * position 1 sets modeIndex to 1, and any other position leaves both at 0.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.AdapterView;

import com.brinerio.gsem.helpers.RequestManager;

class BoardMemberFilterSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TournamentChooseBoardMemberFragment fragment;

    BoardMemberFilterSpinnerListener(TournamentChooseBoardMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
        fragment.modeIndex = 0;
        fragment.pendingCount = 0;

        if (pos == 0) {
            fragment.pendingCount = 1;
        } else if (pos == 1) {
            fragment.modeIndex = 1;
        }

        // The first call, while loading is false, only raises the flag and starts no load; each
        // later call cancels tagged requests, then reloads using the current searchText.
        if (fragment.loading) {
            RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.requestTag);
            fragment.loadOtherPlayers(fragment.tournamentId, fragment.searchText, "search");
        } else {
            fragment.loading = true;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}

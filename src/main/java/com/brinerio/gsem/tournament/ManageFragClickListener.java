/*
 * Forwards a click to the manage fragment's showOptionsMenu and passes the clicked view along.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class ManageFragClickListener implements View.OnClickListener {
    final TournamentManageFrag fragment;

    ManageFragClickListener(TournamentManageFrag tournamentManageFrag) {
        this.fragment = tournamentManageFrag;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showOptionsMenu(v);
    }
}

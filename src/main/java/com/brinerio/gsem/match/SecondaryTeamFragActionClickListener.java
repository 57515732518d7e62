/*
 * Closes the fragment's open lists by calling hideOpenLists when its view is tapped.
 */
package com.brinerio.gsem.match;

import android.view.View;

class SecondaryTeamFragActionClickListener implements View.OnClickListener {
    final TournamentAddTeamFrag fragment;

    SecondaryTeamFragActionClickListener(TournamentAddTeamFrag tournamentAddTeamFrag) {
        this.fragment = tournamentAddTeamFrag;
    }

    @Override
    public void onClick(View view) {
        this.fragment.hideOpenLists();
    }
}

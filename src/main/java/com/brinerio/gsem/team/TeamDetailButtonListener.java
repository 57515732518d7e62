/*
 * Forwards each click on the view it is set on to TeamDetailFrag.swapGroupTeam, with no checks of
 * its own.
 */
package com.brinerio.gsem.team;

import android.view.View;

class TeamDetailButtonListener implements View.OnClickListener {
    final TeamDetailFrag fragment;

    TeamDetailButtonListener(TeamDetailFrag target) {
        fragment = target;
    }

    @Override
    public void onClick(View v) {
        fragment.swapGroupTeam();
    }
}

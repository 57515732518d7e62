/*
 * Toggles the team list of TournamentDetailsViewActivity on each click, keeping the activity's
 * teamListVisible flag in step with the layout. A hidden list becomes VISIBLE; a shown list
 * becomes GONE, so it takes no space.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class TeamListToggleListener implements View.OnClickListener {
    final TournamentDetailsViewActivity activity;

    TeamListToggleListener(TournamentDetailsViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.teamListVisible) {
            activity.teamListVisible = true;
            activity.teamListLayout.setVisibility(View.VISIBLE);
        } else {
            activity.teamListVisible = false;
            activity.teamListLayout.setVisibility(View.GONE);
        }
    }
}

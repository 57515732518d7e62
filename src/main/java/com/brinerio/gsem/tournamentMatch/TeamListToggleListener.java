/*
 * Shows or hides the leaderboard's team list on each click by switching FragmentLeaderBoardFour's
 * team list layout between visible and gone.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.LinearLayout;

class TeamListToggleListener implements View.OnClickListener {
    final FragmentLeaderBoardFour fragment;

    TeamListToggleListener(FragmentLeaderBoardFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // toggle the visibility of the team list
        LinearLayout teamRecyclerLayout;
        int visibility;
        // Any state other than VISIBLE, INVISIBLE included, counts as hidden, so the click turns
        // the list on.
        if (fragment.teamRecyclerLayout.getVisibility() == View.VISIBLE) {
            teamRecyclerLayout = fragment.teamRecyclerLayout;
            visibility = View.GONE;
        } else {
            teamRecyclerLayout = fragment.teamRecyclerLayout;
            visibility = View.VISIBLE;
        }
        teamRecyclerLayout.setVisibility(visibility);
    }
}

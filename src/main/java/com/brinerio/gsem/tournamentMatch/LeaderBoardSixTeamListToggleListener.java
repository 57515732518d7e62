/*
 * Switches the leaderboard fragment's team list layout between visible and gone on each tap.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class LeaderBoardSixTeamListToggleListener implements View.OnClickListener {

    final FragmentLeaderBoardSix fragment;

    LeaderBoardSixTeamListToggleListener(final FragmentLeaderBoardSix fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE.
        if (fragment.teamRecyclerLayout.getVisibility() == View.VISIBLE) {
            fragment.teamRecyclerLayout.setVisibility(View.GONE);
        } else {
            fragment.teamRecyclerLayout.setVisibility(View.VISIBLE);
        }
    }
}

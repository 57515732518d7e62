/*
 * Collapses or expands the team list of the best-bowler leaderboard each time the toggle view is
 * tapped.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class BestBowlerToggleClickListener implements View.OnClickListener {
    final FragmentLeaderBoardBestBowler fragment;

    BestBowlerToggleClickListener(FragmentLeaderBoardBestBowler fragmentLeaderBoardBestBowler) {
        this.fragment = fragmentLeaderBoardBestBowler;
    }

    @Override
    public void onClick(View view) {
        // An INVISIBLE list counts as hidden, so a tap shows it.
        if (this.fragment.teamRecyclerLayout.getVisibility() == View.VISIBLE) {
            // GONE rather than INVISIBLE takes the list out of layout, so the space it filled is
            // released to the views around it.
            this.fragment.teamRecyclerLayout.setVisibility(View.GONE);
        } else {
            this.fragment.teamRecyclerLayout.setVisibility(View.VISIBLE);
        }
    }
}

package com.brinerio.gsem.tournamentMatch;

import android.view.View;

class BestBowlerToggleClickListener implements View.OnClickListener {
    final FragmentLeaderBoardBestBowler fragment;

    BestBowlerToggleClickListener(FragmentLeaderBoardBestBowler fragmentLeaderBoardBestBowler) {
        this.fragment = fragmentLeaderBoardBestBowler;
    }

    @Override
    public void onClick(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE. An INVISIBLE list counts as hidden, so a tap shows
        // it.
        if (this.fragment.teamRecyclerLayout.getVisibility() == 0) {
            this.fragment.teamRecyclerLayout.setVisibility(8);
        } else {
            this.fragment.teamRecyclerLayout.setVisibility(0);
        }
    }
}

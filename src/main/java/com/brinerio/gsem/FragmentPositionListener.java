package com.brinerio.gsem;

import com.brinerio.gsem.dashboard.LeaderBoardAdapter;

class FragmentPositionListener implements LeaderBoardAdapter.ItemClickListener {
    /**
     * Click listener for the leaderboard list; item clicks are ignored.
     * **/
    final LeaderBoardFragment fragment;

    FragmentPositionListener(LeaderBoardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Empty body: a click at any position does nothing, and the fragment field is never read here.
     */
    @Override
    public void onItemClick(int position) {
    }
}

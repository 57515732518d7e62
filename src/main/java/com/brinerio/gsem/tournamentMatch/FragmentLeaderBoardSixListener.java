/*
 * Click listener for the best-sixes list whose item handler is empty, so tapping a row does
 * nothing.
 */
package com.brinerio.gsem.tournamentMatch;

class FragmentLeaderBoardSixListener implements BestSixesAdapter.BestSixesClickListener {

    final FragmentLeaderBoardSix fragment;

    FragmentLeaderBoardSixListener(FragmentLeaderBoardSix fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
    }

}

/*
 * Item-click listener for the most valuable player list. It receives item clicks and ignores them;
 * the position is not used.
 */
package com.brinerio.gsem.tournamentMatch;

class MostValuablePlayerListener implements MostValuablePlayerAdapter.ItemClickListener {
    final FragmentMostValuablePlayer fragment;

    MostValuablePlayerListener(FragmentMostValuablePlayer fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
    }



}

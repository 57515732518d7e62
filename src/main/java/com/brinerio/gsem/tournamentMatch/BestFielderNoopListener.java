/*
 * Supplies the best-fielder adapter with a click listener whose onItemClick does nothing for any
 * position.
 */
package com.brinerio.gsem.tournamentMatch;

class BestFielderNoopListener implements BestFielderAdapter.BestFielderClickListener {

    final FragmentBestFielder fielder;

    BestFielderNoopListener(FragmentBestFielder fragmentBestFielder) {

        this.fielder = fragmentBestFielder;
    }

    @Override
    public void onItemClick(int position) {
    }
}

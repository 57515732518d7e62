/*
 * Starts the fragment's next page fetch when EndlessScrollListener reports that the end of the
 * list is near. It uses the fragment's own paging state, not the page and count passed in.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brinerio.gsem.cricspace.EndlessScrollListener;

class FeedScrollListener extends EndlessScrollListener {
    final CricspaceFeedsFragment fragment;

    FeedScrollListener(CricspaceFeedsFragment cricspaceFeedsFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = cricspaceFeedsFragment;
    }

    @Override // com.brinerio.gsem.cricspace.EndlessScrollListener
    public void onLoadMore(int page, int totalItemsCount, RecyclerView recyclerView) {
        // isLoading blocks a second fetch while one is running, and a nextPage of 0 ends paging.
        // Any other value, including -1, lets a load start.
        if (!this.fragment.isLoading && this.fragment.nextPage != 0) {
            this.fragment.loadPosts();
        }
    }
}

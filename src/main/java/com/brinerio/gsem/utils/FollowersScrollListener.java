package com.brinerio.gsem.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Loads the next page of followers once the list is scrolled to its end, while more pages exist
 * and no request is running.
 */
class FollowersScrollListener extends RecyclerView.OnScrollListener {
    final UserFollowersFragment fragment;

    FollowersScrollListener(UserFollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.fragment.visibleCount = this.fragment.layoutManager.getChildCount();
        this.fragment.totalItems = this.fragment.layoutManager.getItemCount();
        this.fragment.pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (this.fragment.hasMorePages && !this.fragment.isLoading
                && this.fragment.visibleCount + this.fragment.pastVisibleItems >= this.fragment.totalItems) {
            this.fragment.isLoading = true;
            this.fragment.loadFollowers.setVisibility(android.view.View.VISIBLE);
            this.fragment.fetchFollowers();
        }
    }
}

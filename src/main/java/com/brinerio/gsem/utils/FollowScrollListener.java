/*
 * Loads more followings for UserFollowingFragment as the list scrolls, and keeps its scroll
 * counters in the fragment's own fields.
 */
package com.brinerio.gsem.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class FollowScrollListener extends RecyclerView.OnScrollListener {
    final UserFollowingFragment fragment;

    FollowScrollListener(UserFollowingFragment followFragment) {
        this.fragment = followFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.fragment.visibleItemCount = this.fragment.layoutManager.getChildCount();
        this.fragment.totalItemCount = this.fragment.layoutManager.getItemCount();
        this.fragment.firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // load the next page once the end of the list has been reached
        if(this.fragment.isActive && this.fragment.visibleItemCount + this.fragment.firstVisibleItem == this.fragment.totalItemCount && !this.fragment.isLoading && this.fragment.currentPage > 0) {
            this.fragment.isActive = false;
            this.fragment.isLoading = true;
            this.fragment.loadFollowings();
        }

    }
}

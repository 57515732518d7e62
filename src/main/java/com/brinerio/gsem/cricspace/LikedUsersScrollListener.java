/*
 * Requests the next page of liked users once the last row of the list becomes visible.
 */
package com.brinerio.gsem.cricspace;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LikedUsersScrollListener extends RecyclerView.OnScrollListener {
    final PostLikedUserListFrag fragment;

    LikedUsersScrollListener(PostLikedUserListFrag fr) {
        fragment = fr;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        fragment.totalItemCount = fragment.layoutManager.getChildCount();
        fragment.pastVisibleItems = fragment.layoutManager.getItemCount();

        fragment.visibleItemCount = ((LinearLayoutManager) recyclerView.
                getLayoutManager()).findFirstVisibleItemPosition();

        if (fragment.hasMorePages) {
            // totalItemCount holds the attached child count, visibleItemCount the first visible
            // position and pastVisibleItems the adapter total. For example, 6 children starting at
            // position 14 of 20 items sum to 20, which fires a fetch.
            if (fragment.totalItemCount + fragment.visibleItemCount == fragment.pastVisibleItems) {
                if (!fragment.isLoading && fragment.currentPage > 0) {
                    // Both flags are set before fetching, so later scroll events skip the fetch
                    // until the response arrives.
                    fragment.hasMorePages = false;
                    fragment.isLoading = true;
                    fragment.fetchLikedUsers();
                }
            }
        }
    }
}

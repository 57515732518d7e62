package com.brinerio.gsem;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ScrollPaginationListener extends RecyclerView.OnScrollListener {

    final LocalMatchesFragment fragment;
    final LinearLayoutManager layoutManager;

    ScrollPaginationListener(LocalMatchesFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The three counts are refreshed on every scroll callback, before either check below
        // reads them.
        fragment.visibleItemCount = fragment.matchesRecycler.getChildCount();
        fragment.totalItemCount = layoutManager.getItemCount();
        fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // loading is cleared only when totalItemCount grows past the value stored at the last clear.
        // That new value becomes previousTotal.
        if (fragment.loading && (fragment.totalItemCount > fragment.previousTotal)) {
            fragment.loading = false;
            fragment.previousTotal = fragment.totalItemCount;
        }

        // Triggers when totalItemCount minus visibleItemCount is at most firstVisibleItem plus visibleThreshold. For example,
        // 40 - 10 <= 25 + 5. loading is set even on page 1, so repeats stay blocked until
        // totalItemCount grows.
        if (!fragment.loading && (fragment.totalItemCount - fragment.visibleItemCount) <= (fragment.firstVisibleItem + fragment.visibleThreshold)) {
            // End has been reached
            if (fragment.currentPage > 1) {
                fragment.loadMatches();
            }
            fragment.loading = true;
        }
    }
}

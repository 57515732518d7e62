package com.brinerio.gsem.scoring;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brinerio.gsem.cricspace.EndlessScrollListener;

/**
 * Internal: Endless scroll listener that loads earlier overs into {@link CommentaryFragment}.
 */
class CommentaryScrollListener extends EndlessScrollListener {
    /**
     * Holds the reference back to the owning fragment.
     */
    final CommentaryFragment fragment;

    CommentaryScrollListener(final CommentaryFragment fragment, final LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    /**
     * Called by the base class when the list nears its end.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Triggered only when new data needs to be appended to the list
        if (!fragment.isLoading) {
            fragment.loadPreviousOvers();
        }
    }
}

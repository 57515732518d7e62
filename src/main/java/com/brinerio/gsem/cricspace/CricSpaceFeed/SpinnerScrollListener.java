/*
 * Keeps the matches row's page indicator in step with its scrolled list. On each scroll event, the
 * first visible item is mapped to an indicator slot by taking it modulo the indicator's count.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

class SpinnerScrollListener extends RecyclerView.OnScrollListener {
    final MainAdapter adapter;
    final LinearLayoutManager manager;
    final MainAdapter.MatchesViewHolder holder;

    SpinnerScrollListener(MainAdapter mainAdapter, LinearLayoutManager linearLayoutManager, MainAdapter.MatchesViewHolder matchesViewHolder) {
        this.adapter = mainAdapter;
        this.manager = linearLayoutManager;
        this.holder = matchesViewHolder;
    }

    @Override // android.support.v7.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override // android.support.v7.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        try {
            // Example: first visible item 7 with 3 slots selects slot 1. An empty list gives -1,
            // and -1 % 3 is -1 in Java, which the check below skips. A count of 0 throws
            // ArithmeticException, which is caught and logged.
            int selection = this.manager.findFirstVisibleItemPosition() % this.holder.pageIndicator.getCount();
            if (selection >= 0) {
                this.holder.pageIndicator.setSelection(selection);
            }
        } catch (Exception e) {
            Log.e(this.adapter.logTag, "err" + e);
        }
    }
}

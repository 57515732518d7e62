/*
 * Tracks which completed-match card the horizontal list is showing and stores that index in
 * fragment.lastScrollOffset, where CompletedAutoScroller reads it. When the list rests on the last
 * card, it sets the same adapter on the list again after a delay.
 */
package com.brinerio.gsem.livescore;

import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

class CompletedScrollListener extends RecyclerView.OnScrollListener {


    final TabLiveScoresFragment fragment;

    private final Handler handler = new Handler();

    private final Runnable resetAdapter;

    CompletedScrollListener(TabLiveScoresFragment fragment) {
        this.fragment = fragment;
        // The reset runs later, and the fragment's view may be gone by then, so the adapter is
        // only set again while the list is attached.
        resetAdapter = () -> {
            if (ViewCompat.isAttachedToWindow(fragment.recyclerCompleted)) {
                fragment.recyclerCompleted.setAdapter(fragment.completedAdapter);
            }
        };
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int hscroll = fragment.recyclerCompleted.computeHorizontalScrollOffset();
        int itemWidth = fragment.recyclerCompleted.getChildAt(0).getWidth();
        // This is the index of the leftmost visible card: a 1080 px offset with 360 px cards gives
        // 3.
        fragment.lastScrollOffset = hscroll / itemWidth;

        if (fragment.lastScrollOffset == fragment.completedMatches.size() - 1) {
            // Each scroll event that lands on the last card restarts a single 6000 ms reset.
            handler.removeCallbacks(resetAdapter);
            handler.postDelayed(resetAdapter, 6000);
        }
  }



}

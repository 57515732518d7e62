/*
 * Runnable that moves the completed-matches list forward one card and reposts itself on
 * fragment.handler, repeating every refreshDelay.
 */
package com.brinerio.gsem.livescore;

class CompletedAutoScroller implements  Runnable{
    final TabLiveScoresFragment fragment;

    CompletedAutoScroller(TabLiveScoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // With 4 items and lastScrollOffset 3, the offset becomes -1, so the scroll goes back to
        // index 0.
        if (fragment.lastScrollOffset >= fragment.completedAdapter.getItemCount() - 1) {
            fragment.lastScrollOffset = -1;
        }
        fragment.recyclerCompleted.smoothScrollToPosition(fragment.lastScrollOffset + 1);
        fragment.handler.postDelayed(this, fragment.refreshDelay);
    }
}

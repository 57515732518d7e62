package com.brinerio.gsem.livescore;

class LiveAutoScroller implements Runnable {

    final TabLiveScoresFragment fragment;

    LiveAutoScroller(TabLiveScoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // At or past getItemCount() - 1 the position becomes -1, so the next index is 0.
        if (fragment.currentPosition >= fragment.liveAdapter.getItemCount() - 1) {
            fragment.currentPosition = -1;
        }
        fragment.recyclerLive.smoothScrollToPosition(fragment.currentPosition + 1);
        // Reposts itself, so it repeats every refreshDelay until removed from the handler.
        fragment.handler.postDelayed(this, fragment.refreshDelay);
    }
}

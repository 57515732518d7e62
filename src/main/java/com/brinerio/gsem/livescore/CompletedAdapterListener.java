/*
 * Pauses both of TabLiveScoresFragment's refresher runnables while a completed-match card is open,
 * and re-posts both on close, each refreshDelay ms later. Each runnable is removed before it is
 * posted, so at most one post of each stays pending on the fragment's shared handler.
 */
package com.brinerio.gsem.livescore;

import com.brinerio.gsem.adapters.LiveMatchAdapter;

class CompletedAdapterListener implements LiveMatchAdapter.OnMatchActionListener {
    final TabLiveScoresFragment fragment;

    CompletedAdapterListener(TabLiveScoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMatchOpened() {
        fragment.handler.removeCallbacks(fragment.liveRefresher);
        fragment.handler.removeCallbacks(fragment.completedRefresher);
    }

    @Override
    public void onMatchClosed() {
        fragment.handler.removeCallbacks(fragment.liveRefresher);
        fragment.handler.removeCallbacks(fragment.completedRefresher);
        fragment.handler.postDelayed(fragment.liveRefresher, fragment.refreshDelay);
        fragment.handler.postDelayed(fragment.completedRefresher, fragment.refreshDelay);
    }
}

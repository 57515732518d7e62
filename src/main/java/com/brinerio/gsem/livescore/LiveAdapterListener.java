/*
 * Lets LiveMatchAdapter pause TabLiveScoresFragment's two refreshers while a live-match card is
 * open and restart them when it closes. On close each runnable is re-posted only if it is
 * non-null, and is removed first so at most one post stays pending; it runs refreshDelay ms later.
 */
package com.brinerio.gsem.livescore;

import com.brinerio.gsem.adapters.LiveMatchAdapter;

class LiveAdapterListener implements LiveMatchAdapter.OnMatchActionListener {
    final TabLiveScoresFragment fragment;

    LiveAdapterListener(TabLiveScoresFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onMatchOpened() {
        fragment.handler.removeCallbacks(fragment.liveRefresher);
        fragment.handler.removeCallbacks(fragment.completedRefresher);
    }

    @Override
    public void onMatchClosed() {
        if(fragment.liveRefresher != null) {
            fragment.handler.removeCallbacks(fragment.liveRefresher);
            fragment.handler.postDelayed(fragment.liveRefresher, fragment.refreshDelay);
        }

        if(fragment.completedRefresher != null) {
            fragment.handler.removeCallbacks(fragment.completedRefresher);
            fragment.handler.postDelayed(fragment.completedRefresher, fragment.refreshDelay);
        }
    }
}

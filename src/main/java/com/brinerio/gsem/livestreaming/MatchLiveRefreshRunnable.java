/*
 * Task that refreshes the match details by calling updateMatchInfo on the MatchLiveActivity it was
 * created with.
 */
package com.brinerio.gsem.livestreaming;

class MatchLiveRefreshRunnable implements Runnable {
    final MatchLiveActivity activity;

    MatchLiveRefreshRunnable(final MatchLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateMatchInfo();
    }
}

/*
 * Empty task posted to the main thread after each handled broadcast status; it does nothing.
 */
package com.brinerio.gsem.livestreaming;

class BroadcastStatusNoopRunnable implements Runnable {
    final VideoLiveActivity activity;

    BroadcastStatusNoopRunnable(final VideoLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}

/*
 * UI-thread task posted when the socket reports a cameraman change; it repeats the server match
 * check.
 */
package com.brinerio.gsem.livestreaming;

class CameramanChangedRunnable implements Runnable {
    final VideoLiveActivity activity;

    CameramanChangedRunnable(final VideoLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recheckMatch();
    }
}

/*
 * Refreshes the broadcast clock as minutes and seconds, adding the running session to the time
 * from earlier sessions, then reposts itself; onLicenseUpdated posts it when streaming begins and
 * removes it when the broadcast stops.
 */
package com.brinerio.gsem.livestreaming;

import android.os.SystemClock;

class TimerUpdateRunnable implements Runnable {
    final VideoLiveActivity activity;

    TimerUpdateRunnable(final VideoLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.currentSessionMillis = SystemClock.uptimeMillis() - activity.broadcastStartTime;
        activity.totalElapsedMillis = activity.accumulatedMillis + activity.currentSessionMillis;
        // Example: 30000 ms from earlier sessions plus 95500 ms now gives 125500 ms, that is 125
        // seconds, shown as 02:05; past 99 minutes the minutes field grows to three digits.
        int seconds = (int) (activity.totalElapsedMillis / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        long milliseconds = (activity.totalElapsedMillis % 1000);
        activity.timerTextView.setText(String.format("%02d", minutes) + ":"
                + String.format("%02d", seconds));

        // Schedule the next update right away
        activity.handler.postDelayed(this, 0);
    }
}

package com.brinerio.gsem.scoring;

import android.view.View;

/**
 * Clicks whichever live-status view is visible, then schedules initialLoadTask on the fragment's
 * handler.
 */
class LiveStatusToggler implements Runnable {
    final LiveScoreDialogFragment fragment;

    LiveStatusToggler(LiveScoreDialogFragment liveScoreDialogFragment) {
        this.fragment = liveScoreDialogFragment;
    }

    public void run() {
        // Clicks whichever live-status view is shown, then schedules the next run
        (this.fragment.statusLive.getVisibility() == View.GONE ? this.fragment.statusLive1 : this.fragment.statusLive).performClick();
        // The next run is posted 8000 ms (8 seconds) later.
        this.fragment.handler.postDelayed(this.fragment.initialLoadTask, 8000);
    }
}

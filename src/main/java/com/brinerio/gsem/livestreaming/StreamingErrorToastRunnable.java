package com.brinerio.gsem.livestreaming;

import android.widget.Toast;

import c.h.a.a.b.p.b_2;

/**
 * Uses the application context so the toast does not depend on the activity still being shown.
 */
class StreamingErrorToastRunnable implements Runnable {
    final VideoLiveActivity activity;
    final b_2 status;

    StreamingErrorToastRunnable(final VideoLiveActivity activity, final b_2 status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), "Streaming error: " + status.b().c(), Toast.LENGTH_LONG).show();
    }
}

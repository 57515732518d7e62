/*
 * Main-thread task built by onLicenseReleased that shows a long toast with the error message of
 * the captured LicenseState. The message is read from that state only when the task runs.
 */
package com.brinerio.gsem.livestreaming;

import android.widget.Toast;

import media.streaming.sdk.core.api.status.LicenseState;

class StreamingErrorToastRunnable implements Runnable {
    final VideoLiveActivity activity;
    final LicenseState status;

    StreamingErrorToastRunnable(final VideoLiveActivity activity, final LicenseState status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), "Streaming error: " + status.getError().getMessage(), Toast.LENGTH_LONG).show();
    }
}

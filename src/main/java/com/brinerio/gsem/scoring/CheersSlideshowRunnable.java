package com.brinerio.gsem.scoring;

import android.view.View;

/**
 * Internal: Slideshow step of {@link LiveScoreDialogFragment}; shows the next item or resets to the start.
 */
class CheersSlideshowRunnable implements Runnable {
    /**
     * Holds the reference back to the owning fragment.
     */
    final LiveScoreDialogFragment fragment;

    CheersSlideshowRunnable(final LiveScoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * scoreVersion walks scoreItems. Past the last item it wraps to 0 and shows the text in place
     * of the logo.
     */
    @Override
    public void run() {
        if (fragment.scoreVersion < fragment.scoreItems.size()) {
            // Returning here skips the reschedule, so the loop ends once the fragment is detached.
            if (fragment.getActivity() == null) return;
            fragment.getActivity().runOnUiThread(new AdRotationTask(this));
            ++fragment.scoreVersion;
        } else {
            fragment.scoreVersion = 0;
            fragment.cheersDostTxt.setVisibility(View.VISIBLE);
            fragment.appLogoImage.setVisibility(View.GONE);
        }
        // Rescheduling on every pass keeps the loop going.
        fragment.scheduleScoreRefresh();
    }
}

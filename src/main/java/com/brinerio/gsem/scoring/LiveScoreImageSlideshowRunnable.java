package com.brinerio.gsem.scoring;

import android.view.View;

/**
 * Internal: Image slideshow step of {@link LiveScoreDialogFragment}; shows the next image or hides the images.
 */
class LiveScoreImageSlideshowRunnable implements Runnable {
    /**
     * Holds the reference back to the owning fragment.
     */
    final LiveScoreDialogFragment fragment;

    LiveScoreImageSlideshowRunnable(final LiveScoreDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // overVersion walks scoreItems. Past the last item it wraps to 0 and hides the image and
        // footer.
        if (fragment.overVersion < fragment.scoreItems.size()) {
            // Returning here skips the reschedule, so the loop ends once the fragment is detached.
            if (fragment.getActivity() == null) return;
            fragment.getActivity().runOnUiThread(new LiveScoreImageUpdater(this));
            ++fragment.overVersion;
        } else {
            fragment.overVersion = 0;
            fragment.addImage.setVisibility(View.GONE);
            fragment.footLayout.setVisibility(View.GONE);
        }

        // Rescheduling on every pass keeps the loop going.
        fragment.scheduleOverRefresh();
    }
}

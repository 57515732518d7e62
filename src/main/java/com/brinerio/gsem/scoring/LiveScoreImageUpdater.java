package com.brinerio.gsem.scoring;

import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

/**
 * Internal: Runnable body that displays the current ad image.
 * Scheduled by {@link LiveScoreImageSlideshowRunnable#run()}.
 */
class LiveScoreImageUpdater implements Runnable {
    /**
     * Holds the reference back to the owning slideshow driver.
     */
    final LiveScoreImageSlideshowRunnable slideshow;

    LiveScoreImageUpdater(final LiveScoreImageSlideshowRunnable slideshow) {
        this.slideshow = slideshow;
    }

    /**
     * Runs on the UI thread. It reads overVersion when it runs, and the slideshow only schedules
     * it after checking that index against scoreItems.
     */
    @Override
    public void run() {
        // display the image here
        slideshow.fragment.addImage.setVisibility(View.VISIBLE);
        slideshow.fragment.footLayout.setVisibility(View.VISIBLE);
        MatchBanner banner = slideshow.fragment.scoreItems.get(slideshow.fragment.overVersion);
        // The banner's link is stored on the fragment alongside the image now shown.
        slideshow.fragment.secondWebLinkUrl = banner.getImageLink();
        AppHelper.loadImageWithPlaceholder(slideshow.fragment.getActivity(), slideshow.fragment.addImage, banner.getImageUrl(), 0);
    }
}

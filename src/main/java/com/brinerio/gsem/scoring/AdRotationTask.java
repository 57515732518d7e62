/*
 * Shows the current ad banner: it hides the cheers text, shows the logo image view, stores the
 * banner's link in webLinkUrl and loads the banner image into that view.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

/**
 *
 * ad rotation
 *
 * shows the current ad banner image
 *
 */
class AdRotationTask implements Runnable {
    final CheersSlideshowRunnable holder;

    AdRotationTask(CheersSlideshowRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void run() {

        holder.fragment.cheersDostTxt.setVisibility(View.GONE);
        holder.fragment.appLogoImage.setVisibility(View.VISIBLE);

        // scoreVersion picks the banner, so it must be a valid index into scoreItems when this
        // runs; the task does not check it.
        MatchBanner item = holder.fragment.scoreItems.get(holder.fragment.scoreVersion);

        holder.fragment.webLinkUrl = item.getImageLink();

        AppHelper.loadImageWithPlaceholder(holder.fragment.getActivity(), holder.fragment.appLogoImage, item.getImageUrl(), 0);
    }
}

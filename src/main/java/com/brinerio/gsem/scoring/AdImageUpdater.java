package com.brinerio.gsem.scoring;

import com.brinerio.gsem.helpers.AppHelper;

/**
 * Shows the banner at position bannerIndex and keeps that banner's link in webLink.
 */
class AdImageUpdater implements Runnable {
    final ScoreSummaryAdvancer controller;

    AdImageUpdater(ScoreSummaryAdvancer controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ScoreSummaryFragment fragment = controller.summary;
        // bannerIndex must be a valid index into banners, or get throws.
        MatchBanner bannerItem = fragment.banners.get(fragment.bannerIndex);
        fragment.webLink = bannerItem.getImageLink();
        AppHelper.loadImageWithPlaceholder(fragment.getActivity(), fragment.appLogoImage, bannerItem.getImageUrl(), 0);
    }
}

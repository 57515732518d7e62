/*
 * Runnable that shows the banner entry at the fragment's current pollCount: it stores the entry's
 * link in webLinkUrl and loads its image into appLogoImage.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.helpers.AppHelper;

class LogoImageLoader implements Runnable {
    final FullScoreCardTicker holder;

    LogoImageLoader( FullScoreCardTicker holder ) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // pollCount must be a valid index into ballEntries when this runs.
        MatchBanner entry = this.holder.fragment.ballEntries.get( this.holder.fragment.pollCount );
        this.holder.fragment.webLinkUrl = entry.getImageLink();
        AppHelper.loadImageWithPlaceholder( this.holder.fragment.getActivity(), this.holder.fragment.appLogoImage, entry.getImageUrl(), 0 );
    }
}

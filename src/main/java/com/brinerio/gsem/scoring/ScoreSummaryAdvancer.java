/*
 * Self-rescheduling banner step for ScoreSummaryFragment: each run may post an AdImageUpdater to
 * the UI thread and then calls scheduleRefresh. With three banners, runs post for indices 0, 1 and
 * 2, and the fourth run only resets to 0, so one cycle takes four runs.
 */
package com.brinerio.gsem.scoring;

/**
 * Steps bannerIndex from 0 to banners.size() - 1, posting one AdImageUpdater per step, then
 * wraps back to 0.
 */
class ScoreSummaryAdvancer implements Runnable {
    final ScoreSummaryFragment summary;

    ScoreSummaryAdvancer( ScoreSummaryFragment summary ) {
        this.summary = summary;
    }

    @Override
    public void run() {
        if ( this.summary.bannerIndex < summary.banners.size() ) {
            // Returning here skips scheduleRefresh, so the cycle stops once the fragment has no
            // activity.
            if ( this.summary.getActivity() == null ) {
                return;
            }

            this.summary.getActivity().runOnUiThread( new AdImageUpdater( this ) );
            this.summary.bannerIndex = this.summary.bannerIndex + 1;
        }
        else {
            this.summary.bannerIndex = 0;
        }


        this.summary.scheduleRefresh();
    }
}

package com.brinerio.gsem.scoring;

/**
 * Steps retryCount from 0 to playerDetails.size() - 1, posting one AdImageUpdater per step, then
 * wraps back to 0.
 */
class ScoreSummaryAdvancer implements Runnable {
    final ScoreSummaryFragment summary;

    ScoreSummaryAdvancer( ScoreSummaryFragment summary ) {
        this.summary = summary;
    }

    @Override
    public void run() {
        if ( this.summary.retryCount < summary.playerDetails.size() ) {
            // Returning here skips scheduleRefresh, so the cycle stops.
            if ( this.summary.getActivity() == null ) {
                return;
            }

            this.summary.getActivity().runOnUiThread( new AdImageUpdater( this ) );
            this.summary.retryCount = this.summary.retryCount + 1;
        }
        else {
            this.summary.retryCount = 0;
        }


        this.summary.scheduleRefresh();
    }
}

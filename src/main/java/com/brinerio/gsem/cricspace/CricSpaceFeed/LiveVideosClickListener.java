package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls liveVideos() on click; ButterKnife's debounce ignores further taps until its re-enable has
 * been posted and run.
 */
class LiveVideosClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment cricspaceFeedsFragment2;

    LiveVideosClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment cricspaceFeedsFragment2) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.cricspaceFeedsFragment2 = cricspaceFeedsFragment2;
    }

    @Override
    public void doClick(View view) {
        this.cricspaceFeedsFragment2.liveVideos();
    }
}

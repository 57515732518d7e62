/*
 * Calls the feed fragment's liveVideos() for each click the ButterKnife debouncing base class lets
 * through.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideosClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    LiveVideosClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    /**
     * The base class invokes doClick only while clicks are enabled, so a fast double tap yields
     * one liveVideos() call.
     */
    @Override
    public void doClick(View view) {
        this.fragment.liveVideos();
    }
}

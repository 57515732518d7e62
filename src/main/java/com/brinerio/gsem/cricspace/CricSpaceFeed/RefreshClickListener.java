package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls refresh(); debouncing stops a rapid double tap from calling it twice within one
 * main-thread cycle.
 */
class RefreshClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment cricspaceFeedsFragment2;

    RefreshClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment cricspaceFeedsFragment2) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.cricspaceFeedsFragment2 = cricspaceFeedsFragment2;
    }

    @Override
    public void doClick(View view) {
        this.cricspaceFeedsFragment2.refresh();
    }
}

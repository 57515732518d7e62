/*
 * Forwards a debounced click to the feed fragment's scrollToBottom(), the same target as
 * ScrollToBottomClickListener; the two classes differ only in name.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScrollToBottomFabClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    ScrollToBottomFabClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps made before this call is handled are discarded by the base class.
        this.fragment.scrollToBottom();
    }
}

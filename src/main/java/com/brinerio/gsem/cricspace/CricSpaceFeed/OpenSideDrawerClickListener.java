/*
 * Calls the feed fragment's openSideDrawer() for debounced clicks, with the ButterKnife base class
 * filtering repeat taps made while a click is in progress.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenSideDrawerClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    OpenSideDrawerClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is not used; the call goes to the fragment captured in the constructor.
        this.fragment.openSideDrawer();
    }
}

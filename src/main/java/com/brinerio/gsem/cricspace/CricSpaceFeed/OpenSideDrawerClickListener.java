package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls openSideDrawer(); the debounce flag is shared across debouncing listeners, so a tap on
 * another binding in the same cycle is ignored.
 */
class OpenSideDrawerClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment cricspaceFeedsFragment2;

    OpenSideDrawerClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment cricspaceFeedsFragment2) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.cricspaceFeedsFragment2 = cricspaceFeedsFragment2;
    }

    @Override
    public void doClick(View view) {
        this.cricspaceFeedsFragment2.openSideDrawer();
    }
}

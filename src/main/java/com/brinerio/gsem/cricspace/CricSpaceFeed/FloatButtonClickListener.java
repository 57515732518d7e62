package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view itself to onFloatButtonClick, unlike the bindings here that take no
 * argument; repeat taps are debounced.
 */
class FloatButtonClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment cricspaceFeedsFragment2;

    FloatButtonClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment cricspaceFeedsFragment2) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.cricspaceFeedsFragment2 = cricspaceFeedsFragment2;
    }

    @Override
    public void doClick(View view) {
        this.cricspaceFeedsFragment2.onFloatButtonClick(view);
    }
}

/*
 * Routes a debounced click into the feed fragment's createMatch(); the DebouncingOnClickListener
 * base class drops extra taps until the first has been handled.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateMatchClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    CreateMatchClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, since createMatch() takes no arguments.
        this.fragment.createMatch();
    }
}

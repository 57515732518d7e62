/*
 * Turns a debounced click into a call to the feed fragment's goToSearch(); ButterKnife's
 * DebouncingOnClickListener filters out back-to-back taps first.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoToSearchClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    GoToSearchClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored; only the fragment stored at construction is used.
        this.fragment.goToSearch();
    }
}

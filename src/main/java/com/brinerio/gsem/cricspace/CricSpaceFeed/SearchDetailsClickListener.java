/*
 * Routes debounced clicks to the feed fragment's goToSearchDetails(); ButterKnife's base class
 * drops taps that come before the previous click is handled.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchDetailsClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    SearchDetailsClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The target is goToSearchDetails(), not the goToSearch() that GoToSearchClickListener
        // calls.
        this.fragment.goToSearchDetails();
    }
}

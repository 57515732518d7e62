package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the clicked view to onProfileButtonClick; ButterKnife's debouncing base drops taps
 * until clicks are enabled again.
 */
class ProfileButtonClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment cricspaceFeedsFragment2;

    ProfileButtonClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment cricspaceFeedsFragment2) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.cricspaceFeedsFragment2 = cricspaceFeedsFragment2;
    }

    @Override
    public void doClick(View view) {
        this.cricspaceFeedsFragment2.onProfileButtonClick(view);
    }
}

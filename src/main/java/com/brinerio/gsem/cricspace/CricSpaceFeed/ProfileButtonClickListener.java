/*
 * Hands each click that the ButterKnife debouncing base class lets through, along with its view,
 * to the feed fragment's onProfileButtonClick().
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileButtonClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    ProfileButtonClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // This follows the same pattern as the player and float buttons: the clicked view goes
        // through as the only argument.
        this.fragment.onProfileButtonClick(view);
    }
}

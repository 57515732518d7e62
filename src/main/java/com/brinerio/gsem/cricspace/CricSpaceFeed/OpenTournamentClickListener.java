/*
 * Converts a debounced click into the feed fragment's openTournament(); ButterKnife's
 * DebouncingOnClickListener ignores taps until the previous one has been handled.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenTournamentClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    OpenTournamentClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Runs on the thread that delivered the click, which is the main thread for Android view
        // clicks.
        this.fragment.openTournament();
    }
}

/*
 * Passes a debounced click on Team A's toss option to TossFragment.teamATossClick. The ButterKnife
 * base class ignores repeat clicks until it re-enables, so a burst of taps gives one call.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for Team A toss selection
 */
class TeamATossClickListener extends DebouncingOnClickListener {
    
    private final TossFragment_ViewBinding binding;
    private final TossFragment fragment;
    
    TeamATossClickListener(TossFragment_ViewBinding binding, TossFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.teamATossClick();
    }
}

/*
 * Passes a debounced click on the toss screen's batting option to TossFragment.chooseBattingClick.
 * The ButterKnife base class ignores repeat clicks until it re-enables, so a burst of taps gives
 * one call.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for batting team selection
 */
class ChooseBattingClickListener extends DebouncingOnClickListener {
    
    private final TossFragment_ViewBinding binding;
    private final TossFragment fragment;
    
    ChooseBattingClickListener(TossFragment_ViewBinding binding, TossFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.chooseBattingClick();
    }
}

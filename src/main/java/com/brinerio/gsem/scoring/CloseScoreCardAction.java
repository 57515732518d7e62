/*
 * Sends a click to LiveMatchFullScoreCardFragment.closeFullScore. The debouncing base class
 * ignores repeat clicks until its posted reset runs on the main thread, so rapid taps close once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseScoreCardAction extends DebouncingOnClickListener {
    final LiveMatchFullScoreCardFragment_ViewBinding binding;
    final LiveMatchFullScoreCardFragment fragment;

    CloseScoreCardAction(LiveMatchFullScoreCardFragment_ViewBinding binding, LiveMatchFullScoreCardFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.closeFullScore();
    }
}

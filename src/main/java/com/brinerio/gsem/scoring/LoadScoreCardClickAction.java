/*
 * Sends a click to LiveMatchFullScoreCardFragment.loadFullScore. The debouncing base class ignores
 * repeat clicks until its posted reset runs on the main thread, so rapid taps load once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoadScoreCardClickAction extends DebouncingOnClickListener {
    final LiveMatchFullScoreCardFragment_ViewBinding binding;
    final LiveMatchFullScoreCardFragment fragment;

    LoadScoreCardClickAction(LiveMatchFullScoreCardFragment_ViewBinding binding, LiveMatchFullScoreCardFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.loadFullScore();
    }
}

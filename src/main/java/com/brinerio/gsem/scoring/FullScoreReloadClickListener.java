/*
 * Debounced click handler that asks FullScoreCardFragment to load the full score again.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullScoreReloadClickListener extends DebouncingOnClickListener {
    final FullScoreCardFragment_ViewBinding binding;

    final FullScoreCardFragment fragment;

    FullScoreReloadClickListener(FullScoreCardFragment_ViewBinding fullScoreCardFragment_ViewBinding, FullScoreCardFragment fullScoreCardFragment) {
        super();
        this.binding = fullScoreCardFragment_ViewBinding;
        this.fragment = fullScoreCardFragment;
    }
    /**
     * Runs only for clicks the base class lets through. Each accepted click starts one more
     * loadFullScore call.
     */
    @Override
    public void doClick(View view) {
        fragment.loadFullScore();
    }
}

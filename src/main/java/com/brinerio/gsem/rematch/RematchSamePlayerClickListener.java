/*
 * Forwards a debounced tap to ReMatchSamePlayerFragment.rematchSamePlayer. ButterKnife's base
 * class ignores further taps on debounced listeners until the main thread has handled the current
 * one.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RematchSamePlayerClickListener extends DebouncingOnClickListener {
    final ReMatchSamePlayerFragment_ViewBinding binding;
    final ReMatchSamePlayerFragment fragment;

    RematchSamePlayerClickListener(ReMatchSamePlayerFragment_ViewBinding reMatchSamePlayerFragment_ViewBinding, ReMatchSamePlayerFragment reMatchSamePlayerFragment) {
        super();
        this.binding = reMatchSamePlayerFragment_ViewBinding;
        this.fragment = reMatchSamePlayerFragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a tap that passed the base class's debounce check.
        fragment.rematchSamePlayer();
    }
}

/*
 * Forwards a debounced tap to RematchWhenFragment.clickMatchTime. The ButterKnife base class drops
 * further taps on debounced listeners until the main thread has handled the current one.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchTimeClickListener extends DebouncingOnClickListener {
    final RematchWhenFragment_ViewBinding binding;
    final RematchWhenFragment fragment;

    MatchTimeClickListener(RematchWhenFragment_ViewBinding rematchWhenFragment_ViewBinding, RematchWhenFragment rematchWhenFragment) {
        super();
        this.binding = rematchWhenFragment_ViewBinding;
        this.fragment = rematchWhenFragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a tap that passed the base class's debounce check.
        fragment.clickMatchTime();
    }
}

/*
 * Forwards a debounced tap to ReMatchSuccessFragment.rematchSuccess. The ButterKnife base class
 * drops further taps on debounced listeners until the main thread has handled the current one.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RematchSuccessClickListener extends DebouncingOnClickListener {
    final ReMatchSuccessFragment_ViewBinding binding;
    final ReMatchSuccessFragment fragment;

    RematchSuccessClickListener(ReMatchSuccessFragment_ViewBinding reMatchSuccessFragment_ViewBinding, ReMatchSuccessFragment reMatchSuccessFragment) {
        super();
        this.binding = reMatchSuccessFragment_ViewBinding;
        this.fragment = reMatchSuccessFragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a tap that passed the base class's debounce check.
        fragment.rematchSuccess();
    }
}

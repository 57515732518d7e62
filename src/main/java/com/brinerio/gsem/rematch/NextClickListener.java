/*
 * Forwards a debounced tap to ReMatchLocationFragment.nextClicked. ButterKnife's base class
 * ignores further taps on debounced listeners until the main thread has handled the current one.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextClickListener extends DebouncingOnClickListener {
    final ReMatchLocationFragment_ViewBinding binding;
    final ReMatchLocationFragment fragment;

    NextClickListener(ReMatchLocationFragment_ViewBinding reMatchLocationFragment_ViewBinding, ReMatchLocationFragment reMatchLocationFragment) {
        super();
        this.binding = reMatchLocationFragment_ViewBinding;
        this.fragment = reMatchLocationFragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a tap that passed the base class's debounce check.
        fragment.nextClicked();
    }
}

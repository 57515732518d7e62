/*
 * Forwards a debounced tap to ReMatchLocationFragment.clickMatchLocation. ButterKnife's base class
 * ignores further taps on debounced listeners until the main thread has handled the current one.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MatchLocationClickListener extends DebouncingOnClickListener {
    final ReMatchLocationFragment_ViewBinding binding;
    final ReMatchLocationFragment fragment;

    MatchLocationClickListener(ReMatchLocationFragment_ViewBinding reMatchLocationFragment_ViewBinding, ReMatchLocationFragment reMatchLocationFragment) {
        super();
        this.binding = reMatchLocationFragment_ViewBinding;
        this.fragment = reMatchLocationFragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for a tap that passed the base class's debounce check.
        fragment.clickMatchLocation();
    }
}

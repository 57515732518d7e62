/*
 * Forwards each click that the debouncing base class accepts to
 * ReMatchConfirmationFragment.reMatchNotConfirm(). The listener holds the binding and fragment it
 * was given at construction, and the clicked view plays no part.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReMatchNotConfirmClickListener extends DebouncingOnClickListener {
    final ReMatchConfirmationFragment_ViewBinding binding;
    final ReMatchConfirmationFragment fragment;

    ReMatchNotConfirmClickListener(ReMatchConfirmationFragment_ViewBinding reMatchConfirmationFragment_ViewBinding, ReMatchConfirmationFragment reMatchConfirmationFragment) {
        binding = reMatchConfirmationFragment_ViewBinding;
        fragment = reMatchConfirmationFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.reMatchNotConfirm();
    }
}

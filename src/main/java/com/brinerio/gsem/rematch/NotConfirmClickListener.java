/*
 * Passes each tap that DebouncingOnClickListener lets through to reMatchNotConfirm on the
 * confirmation fragment; the base class drops taps that follow too closely, so one double tap does
 * not trigger the call twice.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotConfirmClickListener extends DebouncingOnClickListener {
    final ReMatchConfirmationFragment_ViewBinding binding;
    final ReMatchConfirmationFragment fragment;

    NotConfirmClickListener(ReMatchConfirmationFragment_ViewBinding binding, ReMatchConfirmationFragment reMatchConfirmationFragment) {
        this.binding = binding;
        this.fragment = reMatchConfirmationFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.reMatchNotConfirm();
    }
}

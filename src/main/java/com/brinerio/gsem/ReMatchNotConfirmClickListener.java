package com.brinerio.gsem;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click handler created by the view binding; clicks are forwarded to
 * ReMatchConfirmationFragment.reMatchNotConfirm().
 */
class ReMatchNotConfirmClickListener extends b_2 {
    final ReMatchConfirmationFragment_ViewBinding binding;
    final ReMatchConfirmationFragment fragment;

    ReMatchNotConfirmClickListener(ReMatchConfirmationFragment_ViewBinding reMatchConfirmationFragment_ViewBinding, ReMatchConfirmationFragment reMatchConfirmationFragment) {
        binding = reMatchConfirmationFragment_ViewBinding;
        fragment = reMatchConfirmationFragment;
    }

    @Override
    public void a(View view) {
        fragment.reMatchNotConfirm();
        throw null;
    }
}

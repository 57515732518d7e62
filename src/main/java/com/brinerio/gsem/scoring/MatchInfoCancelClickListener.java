package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards every click on the bound view to fragment.cancel().
 */
class MatchInfoCancelClickListener extends b_2 {
    final MatchInfoFragment_ViewBinding binding;
    final MatchInfoFragment fragment;

    MatchInfoCancelClickListener(MatchInfoFragment_ViewBinding binding, MatchInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.cancel();
    }
}

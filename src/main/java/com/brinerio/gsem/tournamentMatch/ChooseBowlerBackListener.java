package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a tap on the bound view to ChooseBowlerFragment.onBackPressed(). The binding reference
 * is only stored.
 */
class ChooseBowlerBackListener extends b_2 {

    final ChooseBowlerFragment_ViewBinding binding;
    final ChooseBowlerFragment fragment;

    ChooseBowlerBackListener(ChooseBowlerFragment_ViewBinding binding, ChooseBowlerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onBackPressed();
    }
}

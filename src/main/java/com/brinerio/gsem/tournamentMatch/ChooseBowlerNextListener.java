package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a tap on the bound view to ChooseBowlerFragment.nextClicked(). The binding reference is
 * only stored.
 */
class ChooseBowlerNextListener extends b_2 {
    final ChooseBowlerFragment_ViewBinding binding;
    final ChooseBowlerFragment fragment;

    ChooseBowlerNextListener(ChooseBowlerFragment_ViewBinding binding, ChooseBowlerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.nextClicked();
    }
}

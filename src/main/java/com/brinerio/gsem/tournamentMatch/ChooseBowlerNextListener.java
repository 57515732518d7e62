/*
 * Handles the next control of ChooseBowlerFragment by calling its nextClicked. The ButterKnife
 * base class filters rapid repeat clicks and then calls doClick, so one burst of taps advances
 * once.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseBowlerNextListener extends DebouncingOnClickListener {
    final ChooseBowlerFragment_ViewBinding binding;
    final ChooseBowlerFragment fragment;

    ChooseBowlerNextListener(ChooseBowlerFragment_ViewBinding binding, ChooseBowlerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.nextClicked();
    }
}

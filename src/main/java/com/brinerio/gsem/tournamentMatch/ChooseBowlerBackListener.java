/*
 * Handles the back control of ChooseBowlerFragment by calling its onBackPressed. The ButterKnife
 * base class filters rapid repeat clicks and then calls doClick.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseBowlerBackListener extends DebouncingOnClickListener {

    final ChooseBowlerFragment_ViewBinding binding;
    final ChooseBowlerFragment fragment;

    ChooseBowlerBackListener(ChooseBowlerFragment_ViewBinding binding, ChooseBowlerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onBackPressed();
    }
}

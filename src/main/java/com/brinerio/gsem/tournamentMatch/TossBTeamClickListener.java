/*
 * Debounced click handler for choosing team B at the toss. ButterKnife's DebouncingOnClickListener
 * drops rapid repeat clicks and calls doClick, which forwards to the fragment's bTeamSelected.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TossBTeamClickListener extends DebouncingOnClickListener {
    final TossFragment_ViewBinding binding;
    final TossFragment fragment;

    TossBTeamClickListener(TossFragment_ViewBinding tossFragment_ViewBinding, TossFragment fragment) {
        super();
        this.binding = tossFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.bTeamSelected();
    }
}

/*
 * A click listener installed by SelectedTeamFragment_ViewBinding on the join view. Each debounced
 * click calls SelectedTeamFragment.onClickJoin, which sends the join request for the fragment's
 * team id.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinClickListener extends DebouncingOnClickListener {
    final SelectedTeamFragment_ViewBinding binding;
    final SelectedTeamFragment fragment;

    JoinClickListener(SelectedTeamFragment_ViewBinding binding, SelectedTeamFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickJoin(view);
    }
}

/*
 * A click listener that SelectedTeamFragment_ViewBinding attaches to the cancel view. It forwards
 * each debounced click to SelectedTeamFragment.onClickCancel, which asks the parent listener to
 * cancel the selection.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final SelectedTeamFragment_ViewBinding binding;
    final SelectedTeamFragment fragment;

    CancelClickListener(SelectedTeamFragment_ViewBinding binding, SelectedTeamFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickCancel(view);
    }
}

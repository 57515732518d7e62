/*
 * A click listener installed by SelectYourTeamFragment_ViewBinding. Each debounced click calls
 * onClickSubmit on the SelectYourTeamFragment with the clicked view, and the binding reference is
 * held without being read.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
    final SelectYourTeamFragment_ViewBinding binding;
    final SelectYourTeamFragment fragment;

    SubmitClickListener(SelectYourTeamFragment_ViewBinding binding, SelectYourTeamFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickSubmit(view);
    }
}

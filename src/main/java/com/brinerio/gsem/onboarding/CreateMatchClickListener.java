/*
 * A click listener installed by NearMatchesFragment_ViewBinding. Each debounced click calls
 * NearMatchesFragment.createNewMatch, and the binding reference is stored but not read here.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CreateMatchClickListener extends DebouncingOnClickListener {
    final NearMatchesFragment_ViewBinding binding;
    final NearMatchesFragment fragment;

    CreateMatchClickListener(NearMatchesFragment_ViewBinding binding, NearMatchesFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.createNewMatch();
    }
}

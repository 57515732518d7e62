package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick double tap runs createNewMatch only once.
 */
class CreateMatchClickListener extends DebouncingOnClickListener {
    final NearMatchesFragment_ViewBinding binding;
    final NearMatchesFragment fragment;

    CreateMatchClickListener(NearMatchesFragment_ViewBinding binding2, NearMatchesFragment fragment2) {
        this.binding = binding2;
        this.fragment = fragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.createNewMatch();
    }
}

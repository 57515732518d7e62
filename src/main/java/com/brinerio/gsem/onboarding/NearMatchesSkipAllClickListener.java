package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick double tap runs skipAll only once.
 */
class NearMatchesSkipAllClickListener extends DebouncingOnClickListener {
    final NearMatchesFragment_ViewBinding binding;
    final NearMatchesFragment fragment;

    NearMatchesSkipAllClickListener(NearMatchesFragment_ViewBinding binding2, NearMatchesFragment fragment2) {
        this.binding = binding2;
        this.fragment = fragment2;
    }

    @Override
    public void doClick(View view) {
        this.fragment.skipAll();
    }
}

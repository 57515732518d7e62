/*
 * Forwards a click on the bound view to the fragment's skipAll without using the clicked view. The
 * binding is kept beside the fragment but is not read here.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so a quick double tap runs skipAll only once.
 */
class NearMatchesSkipAllClickListener extends DebouncingOnClickListener {
    final NearMatchesFragment_ViewBinding binding;
    final NearMatchesFragment fragment;

    NearMatchesSkipAllClickListener(NearMatchesFragment_ViewBinding binding, NearMatchesFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.skipAll();
    }
}

/*
 * Click listener that runs the given LocalMatchesFragment's goBack from doClick, the hook
 * DebouncingOnClickListener calls for the clicks it lets through.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoBackClickListener extends DebouncingOnClickListener {

    final LocalMatchesFragment_ViewBinding binding;
    final LocalMatchesFragment fragment;

    GoBackClickListener(LocalMatchesFragment_ViewBinding binding, LocalMatchesFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.goBack();
    }
}

/*
 * Relays a debounced click to RetiredHurtFragment.onClick. The binding reference is stored next to
 * the fragment, but the click path reads only the fragment.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetiredHurtClickListener extends DebouncingOnClickListener {
    final RetiredHurtFragment_ViewBinding binding;
    final RetiredHurtFragment fragment;

    RetiredHurtClickListener(RetiredHurtFragment_ViewBinding binding, RetiredHurtFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}

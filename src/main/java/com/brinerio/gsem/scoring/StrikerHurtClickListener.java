/*
 * Forwards a debounced click to RetiredHurtFragment.strikerHurt. RetiredHurtFragment_ViewBinding
 * attaches it to the striker image, and ButterKnife's base class ignores repeat clicks until it
 * re-enables.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StrikerHurtClickListener extends DebouncingOnClickListener {
    final RetiredHurtFragment_ViewBinding binding;
    final RetiredHurtFragment fragment;

    StrikerHurtClickListener( RetiredHurtFragment_ViewBinding binding, RetiredHurtFragment fragment ) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick( View view ) {
        this.fragment.strikerHurt();
    }
}

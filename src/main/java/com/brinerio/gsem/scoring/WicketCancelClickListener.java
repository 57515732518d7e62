/*
 * Forwards a debounced click to WicketFragment.cancel. The ButterKnife base class calls doClick
 * and drops clicks that arrive before it re-enables.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WicketCancelClickListener extends DebouncingOnClickListener {
    final WicketFragment_ViewBinding binding;
    final WicketFragment fragment;

    WicketCancelClickListener( WicketFragment_ViewBinding binding, WicketFragment fragment ) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick( View view ) {
        this.fragment.cancel();
    }
}

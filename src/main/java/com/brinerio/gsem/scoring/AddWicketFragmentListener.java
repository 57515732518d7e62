/*
 * Passes a debounced click, as wired by WicketFragment_ViewBinding, to WicketFragment.addWicket;
 * the view argument and the stored binding play no part in the call.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWicketFragmentListener extends DebouncingOnClickListener {
    final WicketFragment_ViewBinding binding;
    final WicketFragment fragment;

    AddWicketFragmentListener(WicketFragment_ViewBinding binding, WicketFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.addWicket();
    }
}

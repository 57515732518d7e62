/*
 * Routes a debounced click set up by WicketFragmentNew_ViewBinding to WicketFragmentNew.cancel,
 * ignoring the clicked view; the fragment is fixed when the listener is built.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelWicketClickListener extends DebouncingOnClickListener {
    final WicketFragmentNew_ViewBinding binding;
    final WicketFragmentNew fragment;

    CancelWicketClickListener(WicketFragmentNew_ViewBinding binding, WicketFragmentNew fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.cancel();
    }
}

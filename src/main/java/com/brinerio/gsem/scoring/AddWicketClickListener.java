/*
 * Forwards a debounced click on the view wired by WicketFragmentNew_ViewBinding to
 * WicketFragmentNew.addWicket; the stored binding and the clicked view take no part in the call.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWicketClickListener extends DebouncingOnClickListener {
    final WicketFragmentNew_ViewBinding binding;
    final WicketFragmentNew fragment;

    AddWicketClickListener(WicketFragmentNew_ViewBinding binding, WicketFragmentNew fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.addWicket();
    }
}

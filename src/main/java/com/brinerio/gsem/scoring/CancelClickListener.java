/*
 * Forwards each click that passes the debouncing base class to the edit-over fragment's
 * cancelScreen(), keeping the binding and fragment passed at construction.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final EditOverFragment_ViewBinding binding;
    final EditOverFragment fragment;

    CancelClickListener(EditOverFragment_ViewBinding binding, EditOverFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.cancelScreen();
    }
}

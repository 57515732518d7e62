/*
 * Forwards a debounced tap to the details fragment's back-to-profile handler; the stored binding
 * reference plays no part in doClick, only the fragment does.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDetailsBackClick extends DebouncingOnClickListener {
    final MyDetailsFragment_ViewBinding binding;
    final MyDetailsFragment fragment;

    MyDetailsBackClick(MyDetailsFragment_ViewBinding binding, MyDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBackProfile();
    }
}

/*
 * Debounced click handler that triggers the details fragment's fetchMyRequests; the held binding
 * plays no part in the click, only the fragment.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyDetailsRequestsClick extends DebouncingOnClickListener {
    final MyDetailsFragment_ViewBinding binding;
    final MyDetailsFragment fragment;

    MyDetailsRequestsClick(MyDetailsFragment_ViewBinding binding, MyDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.fetchMyRequests();
    }
}

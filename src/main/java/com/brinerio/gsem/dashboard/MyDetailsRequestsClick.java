package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a bound view click to fragment.fetchMyRequests(), keeping the binding alongside the
 * fragment.
 */
class MyDetailsRequestsClick extends b_2 {
    final MyDetailsFragment_ViewBinding binding;
    final MyDetailsFragment fragment;

    MyDetailsRequestsClick(MyDetailsFragment_ViewBinding binding, MyDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View v) {
        fragment.fetchMyRequests();
    }
}

/*
 * Passes a debounced click to MyProfileFragment.setBadgeSelection; the ButterKnife base class
 * filters out quick repeat clicks before doClick runs.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BadgeSelectionClickListener extends DebouncingOnClickListener {

    final MyProfileFragment_ViewBinding binding;

    final MyProfileFragment fragment;

    BadgeSelectionClickListener(MyProfileFragment_ViewBinding binding, MyProfileFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.setBadgeSelection();
    }
}

/*
 * Debounced click handler, created by InningsBeginsFragment_ViewBinding, that forwards each
 * accepted click to the fragment's onBackPressed; the stored binding is not used in doClick.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackPressedClickListener extends DebouncingOnClickListener {
    final InningsBeginsFragment_ViewBinding binding;
    final InningsBeginsFragment fragment;

    BackPressedClickListener(InningsBeginsFragment_ViewBinding bindingA, InningsBeginsFragment fragmentA) {
        this.binding = bindingA;
        this.fragment = fragmentA;
    }


    @Override
    public void doClick(View view) {
        this.fragment.onBackPressed();
    }
}

/*
 * Forwards a click on MyRequestFragment's back frame to its onGoToProfile, with repeated taps
 * filtered by ButterKnife's debouncing base class.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FrameBackClickListener extends DebouncingOnClickListener {
    final MyRequestFragment_ViewBinding binding;
    final MyRequestFragment fragment;

    FrameBackClickListener(MyRequestFragment_ViewBinding binding, MyRequestFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onGoToProfile();
    }
}

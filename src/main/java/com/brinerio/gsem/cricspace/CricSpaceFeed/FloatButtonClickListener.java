/*
 * Passes a debounced click, with its view, to the feed fragment's onFloatButtonClick();
 * ButterKnife's base class swallows repeat taps made before the first is handled.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FloatButtonClickListener extends DebouncingOnClickListener {
    final CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding;
    final CricspaceFeedsFragment fragment;

    FloatButtonClickListener(CricspaceFeedsFragment_ViewBinding cricspaceFeedsFragment_ViewBinding, CricspaceFeedsFragment fragment) {
        this.cricspaceFeedsFragment_ViewBinding = cricspaceFeedsFragment_ViewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Unlike most sibling listeners, this one hands the clicked view through as the method's
        // argument.
        this.fragment.onFloatButtonClick(view);
    }
}

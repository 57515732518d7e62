/*
 * The binding creates this listener with the fragment it binds and attaches it to a view, so a tap
 * reaches the fragment's dot filter.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a bound view's click to WagonStatisticFragmentSec.filterDot. The clicked view is not
 * passed on.
 */
class WagonStatisticFilterDotClickListener extends DebouncingOnClickListener {
    final WagonStatisticFragmentSec_ViewBinding binding;
    final WagonStatisticFragmentSec fragment;

    WagonStatisticFilterDotClickListener(WagonStatisticFragmentSec_ViewBinding wagonStatisticFragmentSec_ViewBinding, WagonStatisticFragmentSec wagonStatisticFragmentSec) {
        this.binding = wagonStatisticFragmentSec_ViewBinding;
        this.fragment = wagonStatisticFragmentSec;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // Butterknife's debounce lets one tap through and drops the rest until the main thread
        // re-enables clicks, so a double tap filters once.
        this.fragment.filterDot();
    }
}

package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Sends a bound view's click to WagonStatisticFragmentSec.filterDot. The clicked view is not
 * passed on.
 */
class FilterDotClickListener extends b_2 {
    final WagonStatisticFragmentSec_ViewBinding binding;
    final WagonStatisticFragmentSec fragment;

    FilterDotClickListener(WagonStatisticFragmentSec_ViewBinding wagonStatisticFragmentSec_ViewBinding, WagonStatisticFragmentSec wagonStatisticFragmentSec) {
        this.binding = wagonStatisticFragmentSec_ViewBinding;
        this.fragment = wagonStatisticFragmentSec;
    }

    @Override // butterknife.a.b_2
    public void a(View view) {
        this.fragment.filterDot();
    }
}

/*
 * Sends a debounced click to WagonStatisticFragmentSec.filterAll. Its siblings each call one other
 * filter method. Clicks that butterknife's shared guard drops never reach the fragment.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WagonStatisticFilterAllClickListener extends DebouncingOnClickListener {
    final WagonStatisticFragmentSec_ViewBinding binding;

    final WagonStatisticFragmentSec section;

    WagonStatisticFilterAllClickListener(WagonStatisticFragmentSec_ViewBinding binding, WagonStatisticFragmentSec section) {
        this.binding = binding;
        this.section = section;
    }

    @Override
    public void doClick(View view) {
        section.filterAll();
    }
}

/*
 * Calls WagonWheelFilterFragment.clickApply on a debounced click. It pairs with the back listener,
 * which calls clickBack, and both hold the same fragment and binding.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WagonWheelFilterApplyClickListener extends DebouncingOnClickListener
{
    final WagonWheelFilterFragment_ViewBinding binding;
    final WagonWheelFilterFragment fragment;

    WagonWheelFilterApplyClickListener(WagonWheelFilterFragment_ViewBinding binding, WagonWheelFilterFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        this.fragment.clickApply();
    }
}

package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler forwarding back taps to WagonWheelFilterFragment.clickBack. Rapid repeat
 * taps are dropped by the base class.
 */
class WagonWheelFilterBackClickListener extends DebouncingOnClickListener
{
    final WagonWheelFilterFragment_ViewBinding binding;
    final WagonWheelFilterFragment fragment;

    WagonWheelFilterBackClickListener(WagonWheelFilterFragment_ViewBinding paramWagonWheelFilterFragment_ViewBinding, WagonWheelFilterFragment paramWagonWheelFilterFragment)
    {
        this.binding = paramWagonWheelFilterFragment_ViewBinding;
        this.fragment = paramWagonWheelFilterFragment;
    }

    @Override
    public void doClick(View paramView)
    {
        this.fragment.clickBack();
    }
}

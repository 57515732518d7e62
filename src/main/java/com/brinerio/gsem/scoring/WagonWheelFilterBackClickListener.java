/*
 * Calls WagonWheelFilterFragment.clickBack on a debounced click. Clicks arriving before
 * butterknife's shared guard reopens are dropped, so one double tap does not go back twice.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WagonWheelFilterBackClickListener extends DebouncingOnClickListener
{
    final WagonWheelFilterFragment_ViewBinding binding;
    final WagonWheelFilterFragment fragment;

    WagonWheelFilterBackClickListener(WagonWheelFilterFragment_ViewBinding binding, WagonWheelFilterFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        this.fragment.clickBack();
    }
}

/*
 * Forwards a debounced click on the wagon-zero switch to the settings dialog's
 * wagonWheelZeroEnabled. The ButterKnife base class ignores repeat clicks until it re-enables, so
 * a rapid double tap makes one call.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for wagon wheel zero switch
 */
class WagonWheelZeroClickListener extends DebouncingOnClickListener {
    
    private final AddWagonWheelSettingsDialogFragment_ViewBinding binding;
    private final AddWagonWheelSettingsDialogFragment fragment;
    
    WagonWheelZeroClickListener(AddWagonWheelSettingsDialogFragment_ViewBinding binding, 
            AddWagonWheelSettingsDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.wagonWheelZeroEnabled();
    }
}

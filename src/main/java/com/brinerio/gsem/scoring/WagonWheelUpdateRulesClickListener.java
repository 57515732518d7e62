/*
 * Forwards a debounced click on the update action to the settings dialog's updateRules. The
 * ButterKnife base class ignores repeat clicks until it re-enables, so a rapid double tap sends
 * one update.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for updating rules
 */
class WagonWheelUpdateRulesClickListener extends DebouncingOnClickListener {
    
    private final AddWagonWheelSettingsDialogFragment_ViewBinding binding;
    private final AddWagonWheelSettingsDialogFragment fragment;
    
    WagonWheelUpdateRulesClickListener(AddWagonWheelSettingsDialogFragment_ViewBinding binding, 
            AddWagonWheelSettingsDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.updateRules();
    }
}

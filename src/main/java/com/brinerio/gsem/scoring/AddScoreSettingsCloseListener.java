/*
 * Forwards a debounced click on the settings dialog's close view to the fragment's closeDialog.
 * The ButterKnife base class drops further clicks until it re-enables itself, so a quick double
 * tap closes the dialog once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for dialog close button
 */
class AddScoreSettingsCloseListener extends DebouncingOnClickListener {
    
    private final AddScoreSettingsDialogFragment_ViewBinding binding;
    private final AddScoreSettingsDialogFragment fragment;
    
    AddScoreSettingsCloseListener(AddScoreSettingsDialogFragment_ViewBinding binding, 
            AddScoreSettingsDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        fragment.closeDialog();
    }
}

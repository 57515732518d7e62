/*
 * Forwards a debounced click to the settings fragment's noBallEnabled method. The binding passed
 * in is kept as a field, but only the fragment is used when the click fires.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoBallEnabledClickListener extends DebouncingOnClickListener {
    final AddScoreSettingsDialogFragment_ViewBinding binding;
    final AddScoreSettingsDialogFragment fragment;

    NoBallEnabledClickListener(AddScoreSettingsDialogFragment_ViewBinding binding, AddScoreSettingsDialogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.noBallEnabled();
    }
}

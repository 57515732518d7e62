/*
 * Relays a debounced click to the settings fragment's wideEnabled method. The binding given to the
 * constructor is held as a field, while the click path uses only the fragment.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WideEnabledClickListener extends DebouncingOnClickListener {
    final AddScoreSettingsDialogFragment_ViewBinding binding;
    final AddScoreSettingsDialogFragment fragment;

    WideEnabledClickListener(AddScoreSettingsDialogFragment_ViewBinding binding, AddScoreSettingsDialogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.wideEnabled();
    }
}

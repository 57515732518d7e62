package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click in the score settings dialog to wideEnabled on the fragment.
 */
class WideEnabledClickListener extends b_2 {
    final AddScoreSettingsDialogFragment_ViewBinding binding;
    final AddScoreSettingsDialogFragment fragment;

    WideEnabledClickListener(AddScoreSettingsDialogFragment_ViewBinding binding, AddScoreSettingsDialogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.wideEnabled();
    }
}

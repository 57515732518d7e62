package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click in the score settings dialog to noBallEnabled on the fragment.
 */
class NoBallEnabledClickListener extends b_2 {
    final AddScoreSettingsDialogFragment_ViewBinding binding;
    final AddScoreSettingsDialogFragment fragment;

    NoBallEnabledClickListener(AddScoreSettingsDialogFragment_ViewBinding binding, AddScoreSettingsDialogFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.noBallEnabled();
    }
}

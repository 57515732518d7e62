/*
 * Forwards a tap on its view to AddScoreSettingsDialogFragment.byesEnabled. ButterKnife's
 * DebouncingOnClickListener base calls doClick only for a tap that does not closely follow another
 * accepted debounced tap.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ByesClickListener extends DebouncingOnClickListener {
    final AddScoreSettingsDialogFragment_ViewBinding binding;

    final AddScoreSettingsDialogFragment fragment;

    ByesClickListener(AddScoreSettingsDialogFragment_ViewBinding addScoreSettingsDialogFragment_ViewBinding, AddScoreSettingsDialogFragment addScoreSettingsDialogFragment) {
        super();
        this.binding = addScoreSettingsDialogFragment_ViewBinding;
        this.fragment = addScoreSettingsDialogFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.byesEnabled();
    }
}

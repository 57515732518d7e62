/*
 * Debounced click handler that asks EditTeamActivity to start image selection.
 * DebouncingOnClickListener drops repeat taps until it re-enables clicks.
 */
package com.brinerio.gsem.team;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectImageClickListener extends DebouncingOnClickListener {
    final EditTeamActivity activity;
    final EditTeamActivity_ViewBinding binding;

    SelectImageClickListener(EditTeamActivity_ViewBinding _binding, EditTeamActivity _activity) {
        this.binding = _binding;
        this.activity = _activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.selectImage();
    }
}

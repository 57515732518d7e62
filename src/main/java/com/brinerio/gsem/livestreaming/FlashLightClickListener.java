/*
 * Debounced click handler for the torch button; it passes the clicked view to flashLightSwitch,
 * which flips the current camera's torch and the activity's torchOn flag.
 */
package com.brinerio.gsem.livestreaming;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlashLightClickListener extends DebouncingOnClickListener {
    final VideoLiveActivity_ViewBinding binding;
    final VideoLiveActivity activity;

    FlashLightClickListener(final VideoLiveActivity_ViewBinding binding, final VideoLiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.flashLightSwitch(view);
    }
}

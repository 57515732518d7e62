/*
 * Debounced click handler for the switch-camera view; each accepted click calls switchCamera,
 * which moves the preview to another camera and resets the torch button state.
 */
package com.brinerio.gsem.livestreaming;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchCameraClickListener extends DebouncingOnClickListener {
    final VideoLiveActivity_ViewBinding binding;
    final VideoLiveActivity activity;

    SwitchCameraClickListener(final VideoLiveActivity_ViewBinding binding, final VideoLiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.switchCamera();
    }
}

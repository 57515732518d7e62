package com.brinerio.gsem.livestreaming;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks to switchCamera on the live screen.
 */
class SwitchCameraClickListener extends b_2 {
    final VideoLiveActivity_ViewBinding binding;
    final VideoLiveActivity activity;

    SwitchCameraClickListener(final VideoLiveActivity_ViewBinding binding, final VideoLiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.switchCamera();
    }
}

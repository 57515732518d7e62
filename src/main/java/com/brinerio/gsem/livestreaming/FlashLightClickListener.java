package com.brinerio.gsem.livestreaming;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks, with the clicked view, to flashLightSwitch.
 */
class FlashLightClickListener extends b_2 {
    final VideoLiveActivity_ViewBinding binding;
    final VideoLiveActivity activity;

    FlashLightClickListener(final VideoLiveActivity_ViewBinding binding, final VideoLiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.flashLightSwitch(p0);
    }
}

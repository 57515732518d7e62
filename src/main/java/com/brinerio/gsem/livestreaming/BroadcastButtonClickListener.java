package com.brinerio.gsem.livestreaming;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards broadcast button clicks to the match check.
 */
class BroadcastButtonClickListener extends b_2 {
    final VideoLiveActivity_ViewBinding binding;
    final VideoLiveActivity activity;

    BroadcastButtonClickListener(final VideoLiveActivity_ViewBinding binding, final VideoLiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.onBroadcastClick();
    }
}

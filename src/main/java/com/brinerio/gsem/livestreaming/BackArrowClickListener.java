package com.brinerio.gsem.livestreaming;

import android.view.View;

import butterknife.a.b_2;

/**
 * Back arrow clicks run the match check, not a back navigation.
 */
class BackArrowClickListener extends b_2 {
    final VideoLiveActivity_ViewBinding binding;
    final VideoLiveActivity activity;

    BackArrowClickListener(final VideoLiveActivity_ViewBinding binding, final VideoLiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.onBroadcastClick();
    }
}

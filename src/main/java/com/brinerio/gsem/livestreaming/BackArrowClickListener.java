/*
 * Debounced click handler for the back-arrow view, installed by VideoLiveActivity_ViewBinding; a
 * click runs the same server match check as the broadcast button, through onBroadcastClick.
 */
package com.brinerio.gsem.livestreaming;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackArrowClickListener extends DebouncingOnClickListener {
    final VideoLiveActivity_ViewBinding binding;
    final VideoLiveActivity activity;

    BackArrowClickListener(final VideoLiveActivity_ViewBinding binding, final VideoLiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBroadcastClick();
    }
}

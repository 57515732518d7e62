/*
 * Debounced click handler for the broadcast button: each accepted click calls onBroadcastClick,
 * which asks the server whether this device may stream before the broadcast is toggled.
 */
package com.brinerio.gsem.livestreaming;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BroadcastButtonClickListener extends DebouncingOnClickListener {
    final VideoLiveActivity_ViewBinding binding;
    final VideoLiveActivity activity;

    BroadcastButtonClickListener(final VideoLiveActivity_ViewBinding binding, final VideoLiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBroadcastClick();
    }
}

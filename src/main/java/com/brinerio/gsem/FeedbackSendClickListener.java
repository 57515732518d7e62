/*
 * Debounced click handler that starts the feedback activity's send step; DebouncingOnClickListener
 * ignores quick repeat taps, which helps keep a double tap from sending twice.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackSendClickListener extends DebouncingOnClickListener {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity activity;

    FeedbackSendClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sendFeedback();
    }
}

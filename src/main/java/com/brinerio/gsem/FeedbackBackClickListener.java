/*
 * Debounced click handler that forwards a click to the feedback activity's goBack;
 * DebouncingOnClickListener drops quick repeat taps before doClick runs.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackBackClickListener extends DebouncingOnClickListener {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity activity;

    FeedbackBackClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goBack();
    }
}

/*
 * Debounced click handler for a MatchLiveActivity view; a click opens the full score card through
 * openFullScoreCard, and the binding that installed it is kept alongside the activity.
 */
package com.brinerio.gsem.livestreaming;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullScoreCardClickListener extends DebouncingOnClickListener {
    final MatchLiveActivity_ViewBinding binding;
    final MatchLiveActivity activity;

    FullScoreCardClickListener(final MatchLiveActivity_ViewBinding binding, final MatchLiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.openFullScoreCard();
    }
}

package com.brinerio.gsem.livestreaming;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks to openFullScoreCard on the match screen.
 */
class FullScoreCardClickListener extends b_2 {
    final MatchLiveActivity_ViewBinding binding;
    final MatchLiveActivity activity;

    FullScoreCardClickListener(final MatchLiveActivity_ViewBinding binding, final MatchLiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View p0) {
        activity.openFullScoreCard();
    }
}

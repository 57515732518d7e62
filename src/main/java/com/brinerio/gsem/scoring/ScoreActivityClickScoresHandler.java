package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards every click to activity.clickScores and passes the clicked view along.
 */
class ScoreActivityClickScoresHandler extends b_2 {
    final ScoreActivity_ViewBinding binding;
    final ScoreActivity activity;

    ScoreActivityClickScoresHandler(ScoreActivity_ViewBinding binding, ScoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.clickScores(view);
    }
}

/*
 * Debounced click handler that passes the clicked view to ScoreActivity.clickScores.
 * DebouncingOnClickListener lets several quick successive taps trigger it only once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScoreActivityClickScoresHandler extends DebouncingOnClickListener {
    final ScoreActivity_ViewBinding binding;
    final ScoreActivity activity;

    ScoreActivityClickScoresHandler(ScoreActivity_ViewBinding binding, ScoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickScores(view);
    }
}

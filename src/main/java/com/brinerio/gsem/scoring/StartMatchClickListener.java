package com.brinerio.gsem.scoring;

import android.view.View;

/**
 * Click listener for the scoring action
 */
class StartMatchClickListener implements View.OnClickListener {
    
    private final ScoreActivity activity;
    
    StartMatchClickListener(ScoreActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // Tournament matches check substitutes unless isFirstLoad and isRefreshing are both true.
        // All other matches score directly.
        if (activity.matchType.equalsIgnoreCase("TOURNAMENT") && (!activity.isFirstLoad || !activity.isRefreshing)) {
            activity.checkSubstitutePlayer();
        } else {
            activity.onScoringAction();
        }
    }
}

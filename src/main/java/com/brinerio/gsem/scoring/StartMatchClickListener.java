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
        // Tournament matches check substitutes unless teamASubstitutesSet and teamBSubstitutesSet are both true.
        // All other matches score directly.
        if (activity.matchType.equalsIgnoreCase("TOURNAMENT") && (!activity.teamASubstitutesSet || !activity.teamBSubstitutesSet)) {
            activity.checkSubstitutePlayer();
        } else {
            activity.onScoringAction();
        }
    }
}

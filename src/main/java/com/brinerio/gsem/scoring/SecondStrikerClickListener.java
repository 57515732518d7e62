/*
 * Passes a click to ScoreActivity.changeStriker with batsman2Id first and batsman1Id second. Both
 * ids are read when the click happens, not when the listener is built.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

class SecondStrikerClickListener implements View.OnClickListener {
    final ScoreActivity activity;

    SecondStrikerClickListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScoreActivity scoreActivity = activity;
        scoreActivity.changeStriker(scoreActivity.batsman2Id, scoreActivity.batsman1Id);
    }
}

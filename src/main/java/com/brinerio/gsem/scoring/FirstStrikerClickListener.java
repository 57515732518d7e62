/*
 * On click, asks ScoreActivity to change the striker, passing batsman1Id and then batsman2Id as
 * they stand at click time.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

class FirstStrikerClickListener implements View.OnClickListener {
    final ScoreActivity activity;

    FirstStrikerClickListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.changeStriker(activity.batsman1Id,activity.batsman2Id);
    }
}

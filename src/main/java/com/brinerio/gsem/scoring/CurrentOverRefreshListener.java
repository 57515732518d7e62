/*
 * Reacts to an undone ball in the current over by dropping the activity's cached match data and
 * then reloading the match info.
 */
package com.brinerio.gsem.scoring;

import android.os.Handler;

/**
 * Handles over ball undo refresh
 */
class CurrentOverRefreshListener implements CurrentOverAdapter.UndoListener {

    private final ScoreActivity activity;

    CurrentOverRefreshListener(ScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUndo() {
        activity.clearMatchCache();
        activity.loadMatchInfo();
        // The add-scores button is re-enabled after 2000 ms whether or not the reload has
        // finished. The Handler posts to the looper of the thread that created it.
        new Handler().postDelayed(() -> {
            activity.addScoresButton.setEnabled(true);
            activity.addScoresButton.setClickable(true);
        }, 2000);
    }
}

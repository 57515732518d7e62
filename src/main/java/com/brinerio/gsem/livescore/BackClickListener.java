package com.brinerio.gsem.livescore;

import android.view.View;

/**
 * The back button only closes the activity, as onSupportNavigateUp() also does.
 */
class BackClickListener implements View.OnClickListener {
    final LiveMatchActivity activity;

    BackClickListener(LiveMatchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Closes RewardActivity when its back area is tapped, with no debouncing, unlike the bound
 * listeners.
 */
package com.brinerio.gsem.reward;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RewardActivity activity;

    FinishClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

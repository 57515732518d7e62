/*
 * Calls loadMatchInfo on the given ScoreActivity when clicked. DebouncingOnClickListener drops any
 * click that comes right after an accepted one, so one tap triggers one call.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScoreReloadClickListener extends DebouncingOnClickListener {
    final ScoreActivity_ViewBinding binding;

    final ScoreActivity activity;

    ScoreReloadClickListener(ScoreActivity_ViewBinding binding, ScoreActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.loadMatchInfo();
    }
}

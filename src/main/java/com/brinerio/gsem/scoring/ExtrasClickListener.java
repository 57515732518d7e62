/*
 * A debounced ButterKnife click listener that passes the clicked view to the activity's
 * clickExtras1.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExtrasClickListener extends DebouncingOnClickListener {
    final ScoreActivity_ViewBinding binding;
    final ScoreActivity activity;

    ExtrasClickListener(ScoreActivity_ViewBinding scoreActivity_ViewBinding, ScoreActivity scoreActivity) {
        this.binding = scoreActivity_ViewBinding;
        this.activity = scoreActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.clickExtras1(view);
    }
}

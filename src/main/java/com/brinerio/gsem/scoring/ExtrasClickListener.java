package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.a.b_2;

/**
 * Sends a bound view's click to ScoreActivity.clickExtras1, passing the clicked view.
 */
class ExtrasClickListener extends b_2 {
    final ScoreActivity_ViewBinding binding;
    final ScoreActivity activity;

    ExtrasClickListener(ScoreActivity_ViewBinding scoreActivity_ViewBinding, ScoreActivity scoreActivity) {
        this.binding = scoreActivity_ViewBinding;
        this.activity = scoreActivity;
    }

    @Override // butterknife.a.b_2
    public void a(View view) {
        this.activity.clickExtras1(view);
    }
}

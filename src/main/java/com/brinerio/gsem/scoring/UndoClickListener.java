package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that undoes the current ball's entry on the bound ScoreActivity.
 */
class UndoClickListener extends DebouncingOnClickListener
{
    final ScoreActivity_ViewBinding binding;
    final ScoreActivity activity;

    UndoClickListener(ScoreActivity_ViewBinding paramScoreActivity_ViewBinding, ScoreActivity paramScoreActivity)
    {
        this.binding = paramScoreActivity_ViewBinding;
        this.activity = paramScoreActivity;
    }

    @Override
    public void doClick(View paramView)
    {
        this.activity.undoCurrentBallInfo();
    }
}

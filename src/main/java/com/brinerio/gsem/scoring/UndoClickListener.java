/*
 * Sends taps on the ScoreActivity undo view to undoCurrentBallInfo; the debouncing base ignores
 * quick repeat taps that would otherwise undo more than one ball.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UndoClickListener extends DebouncingOnClickListener
{
    final ScoreActivity_ViewBinding binding;
    final ScoreActivity activity;

    UndoClickListener(ScoreActivity_ViewBinding binding, ScoreActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.undoCurrentBallInfo();
    }
}

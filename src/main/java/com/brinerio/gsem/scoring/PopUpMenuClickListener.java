package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that opens ScoreActivity's popup menu, passing the tapped view through
 * to openPopUpMenu.
 */
class PopUpMenuClickListener extends DebouncingOnClickListener
{
    final ScoreActivity_ViewBinding binding;
    final ScoreActivity activity;

    PopUpMenuClickListener(ScoreActivity_ViewBinding paramScoreActivity_ViewBinding, ScoreActivity paramScoreActivity)
    {
        this.binding = paramScoreActivity_ViewBinding;
        this.activity = paramScoreActivity;
    }

    @Override
    public void doClick(View paramView)
    {
        this.activity.openPopUpMenu(paramView);
    }
}

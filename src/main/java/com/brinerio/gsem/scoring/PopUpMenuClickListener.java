/*
 * Sends taps on the ScoreActivity menu view to openPopUpMenu along with the tapped view, which the
 * menu can use as its anchor; the debouncing base ignores rapid repeat taps.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PopUpMenuClickListener extends DebouncingOnClickListener
{
    final ScoreActivity_ViewBinding binding;
    final ScoreActivity activity;

    PopUpMenuClickListener(ScoreActivity_ViewBinding binding, ScoreActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.openPopUpMenu(view);
    }
}

/*
 * Sends taps on the LiveScoreDialogFragment web link view to openWebLinkPage; the debouncing base
 * ignores quick repeat taps, so one tap opens the page once.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebLinkClickListener extends DebouncingOnClickListener
{
    final LiveScoreDialogFragment_ViewBinding binding;
    final LiveScoreDialogFragment fragment;

    WebLinkClickListener(LiveScoreDialogFragment_ViewBinding binding, LiveScoreDialogFragment fragment)
    {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        this.fragment.openWebLinkPage();
    }
}

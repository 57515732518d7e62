package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that opens the bound LiveScoreDialogFragment's web link page. Quick
 * repeat taps are ignored.
 */
class WebLinkClickListener extends DebouncingOnClickListener
{
    final LiveScoreDialogFragment_ViewBinding binding;
    final LiveScoreDialogFragment fragment;

    WebLinkClickListener(LiveScoreDialogFragment_ViewBinding paramLiveScoreDialogFragment_ViewBinding, LiveScoreDialogFragment paramLiveScoreDialogFragment)
    {
        this.binding = paramLiveScoreDialogFragment_ViewBinding;
        this.fragment = paramLiveScoreDialogFragment;
    }

    @Override
    public void doClick(View paramView)
    {
        this.fragment.openWebLinkPage();
    }
}

/*
 * Debounced click handler that passes the clicked view to FullScoreCardFragment.scorecardlive.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullScoreLiveClickListener extends DebouncingOnClickListener {
    final FullScoreCardFragment_ViewBinding binding;

    final FullScoreCardFragment fragment;

    FullScoreLiveClickListener(FullScoreCardFragment_ViewBinding fullScoreCardFragment_ViewBinding, FullScoreCardFragment fullScoreCardFragment) {
        super();
        this.binding = fullScoreCardFragment_ViewBinding;
        this.fragment = fullScoreCardFragment;
    }
    /**
     * doClick is overridden instead of onClick, because the base class's onClick does the
     * debouncing and then calls doClick.
     */
    @Override
    public void doClick(View view) {
        fragment.scorecardlive(view);
    }
}

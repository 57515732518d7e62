/*
 * Click handler for the next-step control. The debouncing base means a burst of rapid taps reaches
 * clickNextStep only once, and the view passed to doClick is not used.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the bound view to MatchPlayersCount.clickNextStep.
 */
class MatchPlayersCountNextStepClickListener extends DebouncingOnClickListener {
    final MatchPlayersCount_ViewBinding binding;
    final MatchPlayersCount fragment;

    MatchPlayersCountNextStepClickListener(MatchPlayersCount_ViewBinding matchPlayersCount_ViewBinding, MatchPlayersCount matchPlayersCount) {
        this.binding = matchPlayersCount_ViewBinding;
        this.fragment = matchPlayersCount;
    }

    @Override
    public void doClick(View view) {
        this.fragment.clickNextStep();
    }
}

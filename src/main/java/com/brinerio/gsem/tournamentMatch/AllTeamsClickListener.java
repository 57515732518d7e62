/*
 * Debounced click handler that sends each tap it accepts to FragmentHighestScore.allTeams, while
 * the base class drops repeat taps that come in quick succession.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllTeamsClickListener extends DebouncingOnClickListener {
    final private FragmentHighestScore_ViewBinding binding;
    final private FragmentHighestScore highestScoreFragment;

    AllTeamsClickListener(FragmentHighestScore_ViewBinding binding, FragmentHighestScore highestScoreFragment) {
        this.binding = binding;
        this.highestScoreFragment = highestScoreFragment;
    }

    @Override
    public void doClick(View view) {
        highestScoreFragment.allTeams();
    }
}

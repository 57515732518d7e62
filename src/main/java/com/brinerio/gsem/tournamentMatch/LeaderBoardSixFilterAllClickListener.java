/*
 * Debounced click listener that calls FragmentLeaderBoardSix.filterAll; ButterKnife's
 * DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
 * thread.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeaderBoardSixFilterAllClickListener extends DebouncingOnClickListener {
    final FragmentLeaderBoardSix_ViewBinding binding;
    final FragmentLeaderBoardSix fragment;

    LeaderBoardSixFilterAllClickListener(FragmentLeaderBoardSix_ViewBinding binding, FragmentLeaderBoardSix fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.filterAll();
    }
}

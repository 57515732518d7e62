/*
 * Debounced click handler of the kind Butter Knife bindings use; DebouncingOnClickListener lets
 * one tap through per burst, and that tap calls filterAll() on the leaderboard fragment.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterAllClickListener extends DebouncingOnClickListener {
    final FragmentLeaderBoardFour_ViewBinding binding;
    final FragmentLeaderBoardFour four;

    FilterAllClickListener(FragmentLeaderBoardFour_ViewBinding fragmentLeaderBoardFour_ViewBinding, FragmentLeaderBoardFour fragmentLeaderBoardFour) {
        binding = fragmentLeaderBoardFour_ViewBinding;
        four = fragmentLeaderBoardFour;
    }

    @Override
    public void doClick(View view) {
        four.filterAll();
    }
}

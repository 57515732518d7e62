package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import butterknife.a.b_2;

class FilterAllClickListener extends b_2 {
    final FragmentLeaderBoardFour_ViewBinding binding;
    final FragmentLeaderBoardFour four;

    FilterAllClickListener(FragmentLeaderBoardFour_ViewBinding fragmentLeaderBoardFour_ViewBinding, FragmentLeaderBoardFour fragmentLeaderBoardFour) {
        binding = fragmentLeaderBoardFour_ViewBinding;
        four = fragmentLeaderBoardFour;
    }

    @Override
    public void a(View view) {
        four.filterAll();
    }
}

package com.brinerio.gsem.match;

import android.view.View;

/**
 * A tap acts as a back press, calling onBackPressed on what O() returns.
 */
class BackClickListener2 implements View.OnClickListener {
    final TournamentAddTeamFrag fragment;

    BackClickListener2(TournamentAddTeamFrag tournamentAddTeamFrag) {
        this.fragment = tournamentAddTeamFrag;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}

package com.brinerio.gsem.match;

import android.view.View;

/**
 * A tap acts as a back press, calling onBackPressed on the fragment's activity.
 */
class TournamentAddTeamBackClickListener implements View.OnClickListener {
    final TournamentAddTeamFrag fragment;

    TournamentAddTeamBackClickListener(TournamentAddTeamFrag tournamentAddTeamFrag) {
        this.fragment = tournamentAddTeamFrag;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}

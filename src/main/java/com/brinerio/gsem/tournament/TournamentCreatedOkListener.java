package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.a.b_2;

/**
 * Click binding for the OK button of the tournament-created pop-up.
 */
class TournamentCreatedOkListener extends b_2 {
    final FragmentTournamentCreatedPopUp target;
    final FragmentTournamentCreatedPopUp_ViewBinding binding;

    TournamentCreatedOkListener(FragmentTournamentCreatedPopUp_ViewBinding fragmentTournamentCreatedPopUp_ViewBinding, FragmentTournamentCreatedPopUp fragmentTournamentCreatedPopUp) {
        this.binding = fragmentTournamentCreatedPopUp_ViewBinding;
        this.target = fragmentTournamentCreatedPopUp;
    }

    @Override
    public void a(View p) {
        this.target.btnOKClicked();
        throw null;
    }
}

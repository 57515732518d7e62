/*
 * Forwards a click on the created-tournament popup's OK button to the fragment's btnOKClicked. The
 * ButterKnife debouncing base class drops repeat clicks that arrive before the first one has been
 * handled.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TournamentCreatedOkListener extends DebouncingOnClickListener {
    final FragmentTournamentCreatedPopUp target;
    final FragmentTournamentCreatedPopUp_ViewBinding binding;

    TournamentCreatedOkListener(FragmentTournamentCreatedPopUp_ViewBinding fragmentTournamentCreatedPopUp_ViewBinding, FragmentTournamentCreatedPopUp fragmentTournamentCreatedPopUp) {
        this.binding = fragmentTournamentCreatedPopUp_ViewBinding;
        this.target = fragmentTournamentCreatedPopUp;
    }

    @Override
    public void doClick(View p) {
        this.target.btnOKClicked();
    }
}

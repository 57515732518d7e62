/*
 * Any click on the view this is attached to opens the parent fragment's cancel confirmation
 * instead of acting directly.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class TournamentParentActionListener implements View.OnClickListener {

    TournamentParentActionListener(TournamentParentFragment fragment) {
        this.fragment = fragment;
    }

    final TournamentParentFragment fragment;

    @Override
    public void onClick(View v) {
        this.fragment.showCancelConfirmation();
    }
}

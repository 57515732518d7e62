/*
 * Forwards a tap to the fragment's listener as the "confirm_join_tournament" join step;
 * fragment.listener must already be set when the tap arrives.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;

class ConfirmJoinClickListener implements View.OnClickListener {
    final TournamentConfirmProceedFragment fragment;

    ConfirmJoinClickListener(TournamentConfirmProceedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.listener.onJoinSelected("confirm_join_tournament");
    }
}

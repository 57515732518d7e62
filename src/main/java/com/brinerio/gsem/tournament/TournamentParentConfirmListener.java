/*
 * Dialog button handler that dismisses the parent fragment, which ends the whole tournament flow
 * it hosts.
 */
package com.brinerio.gsem.tournament;

import android.content.DialogInterface;

class TournamentParentConfirmListener implements DialogInterface.OnClickListener {

    TournamentParentConfirmListener(TournamentParentFragment fragment) {
        this.fragment = fragment;
    }

    final TournamentParentFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.fragment.dismiss();
    }
}

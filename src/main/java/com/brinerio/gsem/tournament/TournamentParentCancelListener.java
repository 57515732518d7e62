/*
 * Dialog button handler that only cancels the confirmation dialog and leaves the parent fragment
 * open.
 */
package com.brinerio.gsem.tournament;

import android.content.DialogInterface;

class TournamentParentCancelListener implements DialogInterface.OnClickListener {

    TournamentParentCancelListener(TournamentParentFragment fragment) {
        this.fragment = fragment;
    }

    final TournamentParentFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}

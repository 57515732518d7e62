/*
 * Dialog button handler that only cancels the dialog it is attached to; onClick does not read the
 * stored parent fragment.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final TournamentJoinParentFragment fragment;

    CancelDialogClickListener(TournamentJoinParentFragment tournamentJoinParentFragment) {
        this.fragment = tournamentJoinParentFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.cancel();
    }
}

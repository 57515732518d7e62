package com.brinerio.gsem.tournamentJoin;

import android.content.DialogInterface;

class SubmitJoinClickListener implements DialogInterface.OnClickListener {
    final TournamentJoinParentFragment fragment;

    SubmitJoinClickListener(TournamentJoinParentFragment tournamentJoinParentFragment) {
        this.fragment = tournamentJoinParentFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        // This cancels the payment for this tournament with the amount stored in paidAmount, and
        // it runs before dismiss().
        this.fragment.cancelPayment(0, String.valueOf(this.fragment.tournamentId), this.fragment.paidAmount, "");

        this.fragment.dismiss();
    }
}

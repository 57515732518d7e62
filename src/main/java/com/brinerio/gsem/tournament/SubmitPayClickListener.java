package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.a.b_2;

class SubmitPayClickListener extends b_2 {
    final TournamentModeOfEntryFees_ViewBinding binding;
    final TournamentModeOfEntryFees fees;


    SubmitPayClickListener(TournamentModeOfEntryFees_ViewBinding binding, TournamentModeOfEntryFees fees) {
        this.binding = binding;
        this.fees = fees;
    }

    /**
     * Every click is passed straight to fees.submitPayProcess().
     */
    @Override
    public void a(View view) {
        fees.submitPayProcess();
    }


}

package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.a.b_2;

class CashPayClickListener extends b_2 {
    final TournamentModeOfEntryFees_ViewBinding binding;
    final TournamentModeOfEntryFees fees;

    CashPayClickListener(TournamentModeOfEntryFees_ViewBinding binding, TournamentModeOfEntryFees fees) {
        this.binding = binding;
        this.fees = fees;
    }

    /**
     * Every click is passed straight to fees.cashPay().
     */
    @Override
    public void a(View p0) {
        fees.cashPay();
    }
}

/*
 * Forwards a click on the cash option to TournamentModeOfEntryFees.cashPay.
 * DebouncingOnClickListener calls doClick only for clicks it does not filter out as repeats.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashPayClickListener extends DebouncingOnClickListener {
    final TournamentModeOfEntryFees_ViewBinding binding;
    final TournamentModeOfEntryFees fees;

    CashPayClickListener(TournamentModeOfEntryFees_ViewBinding binding, TournamentModeOfEntryFees fees) {
        this.binding = binding;
        this.fees = fees;
    }

    @Override
    public void doClick(View p0) {
        fees.cashPay();
    }
}

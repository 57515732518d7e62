/*
 * Forwards a click on the submit control to TournamentModeOfEntryFees.submitPayProcess.
 * DebouncingOnClickListener filters out repeat clicks before doClick runs.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitPayClickListener extends DebouncingOnClickListener {
    final TournamentModeOfEntryFees_ViewBinding binding;
    final TournamentModeOfEntryFees fees;


    SubmitPayClickListener(TournamentModeOfEntryFees_ViewBinding binding, TournamentModeOfEntryFees fees) {
        this.binding = binding;
        this.fees = fees;
    }

    @Override
    public void doClick(View view) {
        fees.submitPayProcess();
    }


}

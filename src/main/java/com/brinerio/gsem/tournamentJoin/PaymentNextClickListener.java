/*
 * Butter Knife debounced click handler for the payment step's next control; doClick calls
 * onClickNext on the target fragment, and the stored binding is not used here.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PaymentNextClickListener extends DebouncingOnClickListener {
    final TournamentPaymentFragment_ViewBinding binding;
    final TournamentPaymentFragment target;

    PaymentNextClickListener(TournamentPaymentFragment_ViewBinding tournamentPaymentFragment_ViewBinding, TournamentPaymentFragment tournamentPaymentFragment) {
        this.binding = tournamentPaymentFragment_ViewBinding;
        this.target = tournamentPaymentFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickNext();
    }
}

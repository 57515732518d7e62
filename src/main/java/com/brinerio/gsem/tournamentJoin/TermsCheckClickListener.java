/*
 * Flips agreedToTerms on each checkbox click instead of reading the box's checked state, so the
 * flag follows the number of clicks; PasswordSubmitClickListener reads it.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;

class TermsCheckClickListener implements View.OnClickListener {
    final TournamentPasswordFragment fragment;

    TermsCheckClickListener(TournamentPasswordFragment tournamentPasswordFragment) {
        this.fragment = tournamentPasswordFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.agreedToTerms = !this.fragment.agreedToTerms;
    }
}

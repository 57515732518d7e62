/*
 * Click handler for the forgot-password link; it forwards to forgotPassword on the PIN fragment,
 * which shows progress and sends the request.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
    final TournamentPasswordFragment fragment;

    ForgotPasswordClickListener(TournamentPasswordFragment tournamentPasswordFragment) {
        this.fragment = tournamentPasswordFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.forgotPassword();
    }
}

/*
 * Forwards a tap on the forgot-password view to PasswordCreateFragment.sendForgotPasswordRequest,
 * which shows the progress bar and sends the request.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {

    final PasswordCreateFragment passwordFragment;

    ForgotPasswordClickListener(PasswordCreateFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onClick(View view) {
        passwordFragment.sendForgotPasswordRequest();
    }
}

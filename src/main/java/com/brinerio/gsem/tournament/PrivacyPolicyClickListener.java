/*
 * Forwards a click to privayPolicy on the held PasswordCreateFragment and keeps no state.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final PasswordCreateFragment dialog;

    PrivacyPolicyClickListener(PasswordCreateFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.privayPolicy();
    }
}

/*
 * Flips the password dialog's isSubmitting flag on each click; PasswordSubmitClickListener reads
 * it as terms agreement.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

class TermsCheckboxClickListener implements View.OnClickListener {

    final PasswordCreateFragment dialog;

    TermsCheckboxClickListener(PasswordCreateFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A click moves false to true and true to false, so the flag follows the number of clicks.
        if (!dialog.isSubmitting) {
            dialog.isSubmitting = true;
        } else {
            dialog.isSubmitting = false;
        }
    }
}

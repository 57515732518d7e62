/*
 * Handles the negative button of the cancel-tournament confirmation. It only dismisses the dialog
 * and leaves the tournament untouched.
 */
package com.brinerio.gsem.tournament;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ManageMenuListener parent;

    CancelDialogListener(ManageMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package com.brinerio.gsem.tournamentMatch;

import android.content.DialogInterface;

/**
 * The picker's button handler cancels the dialog that getDialog() returns.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    final MonthYearPickerDialog dialog;

    CancelDialogListener(final MonthYearPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {

        dialog.getDialog().cancel();
    }
}

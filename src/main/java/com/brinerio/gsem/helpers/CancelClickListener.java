/*
 * Negative-button handler for MonthYearPickerDialog: it reaches the shown Dialog through the
 * fragment's getDialog() and cancels it, sending no date.
 */
package com.brinerio.gsem.helpers;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MonthYearPickerDialog dialog;

    CancelClickListener(MonthYearPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        this.dialog.getDialog().cancel();
    }
}

/*
 * Click handler that does nothing; the dialog's OK button gets it at build time and is given its
 * real listener after showing.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.DialogInterface;

class DialogNoOpClickListener implements DialogInterface.OnClickListener {
    final MonthYearPickerDialog dialog;

    DialogNoOpClickListener(MonthYearPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}

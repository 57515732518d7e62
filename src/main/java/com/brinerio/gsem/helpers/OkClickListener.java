/*
 * OK-button handler that reports the three picker values to the dialog's onDateSetListener with a
 * null view; the month goes out as the picker's 1-based value. It expects setOnDateSetListener to
 * have been called.
 */
package com.brinerio.gsem.helpers;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
    final MonthYearPickerDialog dialog;

    OkClickListener(MonthYearPickerDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        int selectedYear = this.dialog.yearPicker.getValue();
        if (selectedYear == 1921) {
            selectedYear = 1921;
        }

        this.dialog.onDateSetListener.onDateSet(null, selectedYear, this.dialog.monthPicker.getValue(), this.dialog.dayPicker.getValue());
    }
}

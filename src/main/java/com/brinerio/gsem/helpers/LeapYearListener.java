/*
 * Year-picker listener for MonthYearPickerDialog that resets the day picker's upper bound to the
 * length of the selected month in the newly chosen year, and stores that length in the dialog's
 * daysInMonth.
 */
package com.brinerio.gsem.helpers;

import android.widget.NumberPicker;

class LeapYearListener implements NumberPicker.OnValueChangeListener {
    final MonthYearPickerDialog dialog;

    LeapYearListener(MonthYearPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        try {
            // Month values are 1-based here, so 4, 6, 9 and 11 are the 30-day months; picker holds
            // the year, since the dialog sets this listener on its year picker.
            if (dialog.monthPicker.getValue() == 4
                    || dialog.monthPicker.getValue() == 6
                    || dialog.monthPicker.getValue() == 9
                    || dialog.monthPicker.getValue() == 11) {
                dialog.daysInMonth = 30;
                dialog.dayPicker.setMaxValue(dialog.daysInMonth);
            } else {
                // February gets 29 or 28 days, depending on isLeapYear; other months get 31.
                if (dialog.monthPicker.getValue() == 2) {
                    dialog.daysInMonth = MonthYearPickerDialog.isLeapYear(picker.getValue()) ? 29 : 28;
                    dialog.dayPicker.setMaxValue(dialog.daysInMonth);
                } else {
                    dialog.daysInMonth = 31;
                    dialog.dayPicker.setMaxValue(dialog.daysInMonth);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

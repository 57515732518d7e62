/*
 * Sets the day picker's maximum to the length of the chosen month: 31 or 30 days, or 28 or 29 for
 * February depending on the year picker.
 */
package com.brinerio.gsem.tournamentMatch;

import android.widget.NumberPicker;

class MonthChangeListener implements NumberPicker.OnValueChangeListener {

    final MonthYearPickerDialog dialog;

    MonthChangeListener(final MonthYearPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {

        // Months are numbered 1 to 12. Any other value returns before the day picker is touched
        // and leaves maxDayCount unchanged.
        switch (newVal) {

            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dialog.maxDayCount = 31;
                break;
            // February has 29 days when the year picker holds a leap year, as LeapYearListener sets.
            case 2:
                dialog.maxDayCount = MonthYearPickerDialog.isLeapYear(dialog.yearPicker.getValue()) ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dialog.maxDayCount = 30;
                break;
            default:
                return;
        }
        // Example: choosing April sets maxDayCount to 30, and the day picker's top value drops to
        // 30.
        dialog.dayPicker.setMaxValue(dialog.maxDayCount);
    }
}

package com.brinerio.gsem.tournamentMatch;

import android.widget.NumberPicker;

/**
 * Sets February's day limit to 29 in leap years and 28 in other years when the year picker changes.
 */
class LeapYearListener implements NumberPicker.OnValueChangeListener {

    final MonthYearPickerDialog dialog;

    LeapYearListener(final MonthYearPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {

        try {

            // Only February (a limit of 28 or 29 days) depends on the year. Other months leave
            // maxDayCount as it is.
            if (dialog.maxDayCount == 28 || dialog.maxDayCount == 29) {
                dialog.maxDayCount = MonthYearPickerDialog.isLeapYear(numberPicker.getValue()) ? 29 : 28;
                dialog.dayPicker.setMaxValue(dialog.maxDayCount);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}

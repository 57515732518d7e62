package com.brinerio.gsem.tournamentMatch;

import android.widget.NumberPicker;

/**
 * Raises the day limit to 29 when the year picker lands on a leap year.
 */
class LeapYearListener implements NumberPicker.OnValueChangeListener {

    final MonthYearPickerDialog dialog;

    LeapYearListener(final MonthYearPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {

        try {

            // Only leap years change the limit. Other years leave maxDayCount as it is, and the
            // month is not checked here.
            if (MonthYearPickerDialog.isLeapYear(numberPicker.getValue())) {
                dialog.maxDayCount = 29;
                dialog.dayPicker.setMaxValue(dialog.maxDayCount);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}

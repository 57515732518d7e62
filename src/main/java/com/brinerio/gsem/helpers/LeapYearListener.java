package com.brinerio.gsem.helpers;

import android.widget.NumberPicker;

class LeapYearListener implements NumberPicker.OnValueChangeListener {
    final MonthYearPickerDialog dialog;

    LeapYearListener(MonthYearPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Any exception is only printed and not rethrown, so a failure mid-way can leave
        // daysInMonth updated but the day picker not.
        try {
            if (picker.getValue() == 4
                    || picker.getValue() == 6
                    || picker.getValue() == 9
                    || picker.getValue() == 11) {
                dialog.daysInMonth = 30;
                dialog.dayPicker.setMaxValue(dialog.daysInMonth);
            } else {
                // Picker values not matched above get 29 or 31 days, depending on isLeapYear.
                if (MonthYearPickerDialog.isLeapYear(picker.getValue())) {
                    dialog.daysInMonth = 29;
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

package com.brinerio.gsem.helpers;

import android.widget.NumberPicker;

class MonthChangeListener implements NumberPicker.OnValueChangeListener {
    final MonthYearPickerDialog dialog;

    MonthChangeListener(MonthYearPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

        // newVal is the 1-based month. February has 29 days when the year picker holds a leap year.
        // Values outside 1 to 12 return early and leave the day picker unchanged.
        switch (newVal) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12: {
                dialog.daysInMonth = 31;
                break;
            }
            case 4:
            case 6:
            case 9:
            case 11: {
                dialog.daysInMonth = 30;
                break;
            }
            case 2: {
                dialog.daysInMonth = MonthYearPickerDialog.isLeapYear(dialog.yearPicker.getValue()) ? 29 : 28;
                break;
            }
            default:
                return;
        }
        // Lowering the maximum below the current value pulls the selected day down with it.
        dialog.dayPicker.setMaxValue(dialog.daysInMonth);
    }
}

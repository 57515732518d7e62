/*
 * Opens a MonthYearPickerDialog seeded from BasicInfoDobFragment's calendar. When a date is
 * chosen, it writes that date back into the calendar and displays it, unless the date lies after
 * the current moment.
 */
package com.brinerio.gsem.profile;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.MonthYearPickerDialog;

import java.util.Calendar;

class DobPickerClickListener implements View.OnClickListener {
    final BasicInfoDobFragment fragment;

    DobPickerClickListener(BasicInfoDobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Calendar.MONTH is 0-based and the dialog takes a 1-based month, hence the +1; the
        // arguments go in month, day, year order.
        MonthYearPickerDialog monthYearPickerDialog = MonthYearPickerDialog.newInstance(
                fragment.calendar.get(Calendar.MONTH) + 1,
                fragment.calendar.get(Calendar.DAY_OF_MONTH),
                fragment.calendar.get(Calendar.YEAR),
                4
        );

        monthYearPickerDialog.setOnDateSetListener((datePicker, year, month, dayOfMonth) -> {
            Calendar clickedDate = Calendar.getInstance();
            clickedDate.set(Calendar.YEAR, year);
            // The picked month arrives 1-based, so 1 is subtracted; picking the third month stores
            // Calendar index 2.
            clickedDate.set(Calendar.MONTH, month - 1);
            clickedDate.set(Calendar.DATE, dayOfMonth);
            // clickedDate keeps the time of day at which it was created, which is earlier than the
            // fresh instance here, so picking today is accepted and only later days are rejected.
            if (clickedDate.after(Calendar.getInstance())) {
                Toast.makeText(fragment.getContext(), "Please select valid date", Toast.LENGTH_SHORT).show();
            } else {
                fragment.calendar.set(Calendar.YEAR, year);
                fragment.calendar.set(Calendar.MONTH, month - 1);
                fragment.calendar.set(Calendar.DATE, dayOfMonth);
                // showDate receives the 1-based month as the dialog reported it, not the calendar
                // index.
                fragment.showDate(year, month, dayOfMonth);
            }
        });

        // Without a fragment manager the dialog is built but never shown.
        if (fragment.getFragmentManager() != null) {
            monthYearPickerDialog.show(fragment.getFragmentManager(), "MonthYearPickerDialog");
        }
    }
}

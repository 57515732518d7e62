/*
 * Validates the day, month and year picked in MonthYearPickerDialog when OK is pressed. It builds
 * a date string, parses it along with today and the dialog's tournament start and end texts, and
 * stores all four results back on the dialog. The pick goes to the dialog's date-set listener only
 * when it is on or after both the tournament start and today, and the dialog is dismissed only in
 * that case.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class DatePickerOkListener implements View.OnClickListener {
    final MonthYearPickerDialog dialog;
    final AlertDialog alertDialog;

    DatePickerOkListener(MonthYearPickerDialog dialog, AlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        boolean isValid = false;

        int year = dialog.yearPicker.getValue();
        // the first year entry is shown as "---"
        if (year == 1921) {
            year = 1904;
        }
        int month = dialog.monthPicker.getValue();

        Date todayDate = Calendar.getInstance().getTime();

        String monthName[] = {"Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // Month values run 1 to 12, so month - 1 indexes the names; for example day 5, month 3 and
        // year 2020 give "5-Mar-2020".
        String date = dialog.dayPicker.getValue() + "-" + monthName[month - 1] + "-" + year;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        SimpleDateFormat actualFormat = new SimpleDateFormat("dd-MM-yyyy");

        // Today is formatted and parsed back in the day-month-year pattern to drop the time of
        // day, so equals() can match a pick of today.
        String todayDateString = simpleDateFormat.format(todayDate);

        try {
            dialog.todayDate = simpleDateFormat.parse(todayDateString);
            // A ParseException skips every assignment after the failing one, leaving those fields
            // with whatever an earlier click stored.
            dialog.tournamentStartDate = actualFormat.parse(dialog.startDateText);
            dialog.tournamentEndDate = actualFormat.parse(dialog.endDateText);
            dialog.selectedDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dialog.selectedDate != null) {
            // A pick equal to the tournament start passes, as does any later date.
            if (!(dialog.selectedDate.after(dialog.tournamentStartDate) || dialog.selectedDate.equals(dialog.tournamentStartDate))) {
                Toast.makeText(dialog.getActivity(), "Select between tournament date", Toast.LENGTH_SHORT).show();
            } else {
                if (!dialog.selectedDate.equals(dialog.todayDate) && !dialog.selectedDate.after(dialog.todayDate)) {
                    Toast.makeText(dialog.getActivity(), "Select Valid date", Toast.LENGTH_SHORT).show();
                } else {
                    // The listener gets the year after the placeholder mapping and the 1-based
                    // month, with a null view.
                    dialog.dateSetListener.onDateSet(null, year, month, dialog.dayPicker.getValue());
                    isValid = true;
                }
            }
        }

        if (isValid) {
            alertDialog.dismiss();
        }
    }
}

/*
 * Shows day, month and year pickers in an AlertDialog and reports the chosen date through a
 * DatePickerDialog.OnDateSetListener. newInstance packs the initial values, the picker type and
 * the tournament date texts into arguments, which onCreate reads back. onCreateDialog builds the
 * pickers, fills the year list and gives the OK button DatePickerOkListener, which checks the pick
 * against the tournament start and today. setDateSetListener must be called before OK is pressed,
 * because the validator calls that listener directly.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.brinerio.gsem.helpers.AppHelper;

import java.util.Calendar;
import java.util.Date;

public class MonthYearPickerDialog extends DialogFragment {

    NumberPicker monthPicker;
    NumberPicker yearPicker;

    NumberPicker dayPicker;

    /**
     * Upper bound of the day picker, set in onCreateDialog, so every month starts out with 31
     * selectable days.
     */
    int maxDayCount = 31;

    private Calendar calendar = Calendar.getInstance();

    /**
     * -1 means no initial value was given, so onCreateDialog uses today's value from calendar
     * instead.
     */
    int initialMonth = -1;
    int initialDay = -1;
    int initialYear = -1;

    /**
     * Type 0 extends the year list to next year; any other type ends it at the current year.
     */
    int pickerType = 3;

    String startDateText;
    String endDateText;

    Date tournamentStartDate;
    Date tournamentEndDate;
    Date selectedDate;
    Date todayDate;

    DatePickerDialog.OnDateSetListener dateSetListener;

    /**
     * Sets the year on a current-date Calendar and checks whether that year has more than 365
     * days; for example 2024 has 366, so the result is true.
     */
    public static boolean isLeapYear(int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        return cal.getActualMaximum(Calendar.DAY_OF_YEAR) > 365;
    }

    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    /**
     * ✨ factory method to create a MonthYearPickerDialog ✨
     *
     * @return MonthYearPickerDialog
     */
    public static MonthYearPickerDialog newInstance(int month, int day, int year, int pickerType, String startDate, String endDate) {
        MonthYearPickerDialog monthYearPickerDialog = new MonthYearPickerDialog();
        Bundle args = new Bundle();

        // These keys must match the ones read back in onCreate. A missing int falls back to -1, which
        // selects today's value.
        args.putInt("monthValue", month);
        args.putInt("dayValue", day);
        args.putInt("yearValue", year);
        args.putInt("pickerType", pickerType);
        args.putString("startdate", startDate);
        args.putString("enddate", endDate);
        monthYearPickerDialog.setArguments(args);
        return monthYearPickerDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            initialMonth = args.getInt("monthValue", -1);
            initialDay = args.getInt("dayValue", -1);
            initialYear = args.getInt("yearValue", -1);
            pickerType = args.getInt("pickerType", pickerType);
            startDateText = args.getString("startdate");
            endDateText = args.getString("enddate");
        }
    }

    /**
     * Values run from startYear + 1 to currentYear, one display string each. For example 1920 and
     * 2025 give 105 values, 1921 to 2025, shown as "---", " 1922", " 1923" and so on. After the
     * loop k is currentYear + 1, so k - 1 selects the last year when no initial year was given.
     */
    void populateYearPicker(int startYear, int currentYear) {
        int count = currentYear - startYear;
        final String[] year = new String[count];
        year[0] = "---";
        int k = startYear + 1;
        for (int i = 0; i < year.length; i++) {
            if (i == 0) {

            } else {
                year[i] = " " + k;
            }
            k++;
        }
        Log.i("", "onCreateDialog: " + year.length);
        yearPicker.setMinValue(startYear + 1);
        yearPicker.setMaxValue(currentYear);
        yearPicker.setDisplayedValues(year);
        if (initialYear != -1)
            yearPicker.setValue(initialYear);
        else
            yearPicker.setValue(k - 1);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(com.brinerio.dya.R.layout.month_year_picker, null);
        builder.setCancelable(false);
        monthPicker = view.findViewById(com.brinerio.dya.R.id.picker_month);
        yearPicker = view.findViewById(com.brinerio.dya.R.id.picker_year);
        dayPicker = view.findViewById(com.brinerio.dya.R.id.picker_day);

        //Populate MonthPicker (Jan, Feb, Mar ..)
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);

        dayPicker.setVisibility(View.VISIBLE);
        monthPicker.setVisibility(View.VISIBLE);
        yearPicker.setVisibility(View.VISIBLE);

        if (initialMonth != -1) {
            monthPicker.setValue(initialMonth);
        } else {
            // Calendar.MONTH counts from 0, so adding 1 matches the picker's 1 to 12 range.
            monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        }

        monthPicker.setDisplayedValues(new String[]{"Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"});

        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(maxDayCount);
        if (initialDay != -1) {
            dayPicker.setValue(initialDay);
        } else {
            dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        }
        monthPicker.setOnValueChangedListener(new MonthChangeListener(this));

        // The list starts at startYear + 1, so 1920 itself is never a selectable value.
        int startYear = 1920;
        int currentYear = calendar.get(Calendar.YEAR);

        // pickerType 0 (match dates) runs the year list to next year instead of the current year.
        if (pickerType == 0) {
            currentYear = calendar.get(Calendar.YEAR) + 1;
        }

        populateYearPicker(startYear, currentYear);
        yearPicker.setOnValueChangedListener(new LeapYearListener(this));

        //set the inflated view to the AlertDialog builder
        builder.setView(view);

        //Two Buttons
        builder.setPositiveButton("OK", new DialogNoOpClickListener(this));
        builder.setNegativeButton("CANCEL", new CancelDialogListener(this));
        final AlertDialog alertDialog = builder.create();
        // The dialog must be shown before getButton, which returns the button only after the
        // dialog is created. Replacing the listener lets the dialog stay open when the date fails
        // validation, while the builder's handler would dismiss it on every click.
        alertDialog.show();
        alertDialog.setCancelable(false);
        //Changing listener for the OK button
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

        okButton.setOnClickListener(new DatePickerOkListener(this, alertDialog));
        AppHelper.trackScreen(getActivity(), "Month Year Pick");

        return alertDialog;
    }
}

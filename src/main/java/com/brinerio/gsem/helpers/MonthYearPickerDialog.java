/*
 * A dialog fragment that lets the user pick a day, month and year, or a subset chosen by
 * pickerType, with NumberPickers. newInstance stores the starting values in the fragment
 * arguments, onCreate reads them back, and onCreateDialog builds the pickers, sets their ranges
 * and starting values, and attaches the listeners. The month, year and button listeners share this
 * fragment's package-private pickers, daysInMonth and onDateSetListener, which keep the day
 * maximum in step and report the values on OK.
 */
package com.brinerio.gsem.helpers;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.brinerio.dya.R;

import java.util.Calendar;

public class MonthYearPickerDialog extends android.support.v4.app.DialogFragment {

    /**
     * Captured when the fragment is created; supplies today's month, day and year wherever an
     * initial value is -1.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Set from the initial month and year when the dialog is built, then by the month and year listeners.
     */
    int daysInMonth = 31;
    /**
     * -1 means not given; onCreateDialog then falls back to the calendar's current value.
     */
    int initialMonth = -1;
    int initialDay = -1;
    int initialYear = -1;
    /**
     * 3 shows month and year; 2 shows day only, 1 month only, 0 year only and 4 all three. Any
     * other value leaves every picker hidden.
     */
    int pickerType = 3;
    DatePickerDialog.OnDateSetListener onDateSetListener;
    NumberPicker monthPicker;
    NumberPicker yearPicker;
    NumberPicker dayPicker;

    public static boolean isLeapYear(int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // A year with more than 365 days in the default Calendar counts as a leap year; only the
        // YEAR field is changed before the check.
        if (cal.getActualMaximum(Calendar.DAY_OF_YEAR) > 365) {
            return true;
        }
        return false;
    }

    public static MonthYearPickerDialog newInstance(int month, int day, int year, int pickerType) {

        MonthYearPickerDialog dialog = new MonthYearPickerDialog();

        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate.
        args.putInt("monthValue", month);
        args.putInt("dayValue", day);
        args.putInt("yearValue", year);
        args.putInt("pickerType", pickerType);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        onDateSetListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            initialMonth = bundle.getInt("monthValue", -1);
            initialDay = bundle.getInt("dayValue", -1);
            initialYear = bundle.getInt("yearValue", -1);
            pickerType = bundle.getInt("pickerType", pickerType);
        }
    }

    void populateYearPicker(int minYear, int maxYear) {
        // The picker spans minYear + 1 to maxYear, which is maxYear - minYear values with one
        // label each; with minYear 1920 the first value is 1921.
        String[] pickerText = new String[maxYear - minYear];

        int minAdd = minYear + 1;
        pickerText[0] = "1921";
        for (int i = 0; i < pickerText.length; i++, minAdd++) {
            if (i != 0)
                pickerText[i] = " " + minAdd;
        }
        Log.i("", "onCreateDialog: " + pickerText.length);
        yearPicker.setMinValue(minYear + 1);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setDisplayedValues(pickerText);

        if (initialYear != -1) {
            yearPicker.setValue(initialYear);
        } else {
            // After the loop minAdd equals maxYear + 1, so with no initial year the picker starts
            // at maxYear.
            yearPicker.setValue(minAdd - 1);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View dialog = inflater.inflate(R.layout.month_year_picker, null);

        monthPicker = dialog.findViewById(R.id.picker_month);
        yearPicker = dialog.findViewById(R.id.picker_year);
        dayPicker = dialog.findViewById(R.id.picker_day);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);

        // hide all pickers initially, shown below depending on the picker type
        dayPicker.setVisibility(View.GONE);
        monthPicker.setVisibility(View.GONE);
        yearPicker.setVisibility(View.GONE);
        if (pickerType == 3) {
            monthPicker.setVisibility(View.VISIBLE);
            yearPicker.setVisibility(View.VISIBLE);
        } else if (pickerType == 2) {
            dayPicker.setVisibility(View.VISIBLE);
        } else if (pickerType == 1) {
            monthPicker.setVisibility(View.VISIBLE);
        } else if (pickerType == 0) {
            // year only
            yearPicker.setVisibility(View.VISIBLE);
        } else if (pickerType == 4) {
            // all (day, month, year)
            dayPicker.setVisibility(View.VISIBLE);
            monthPicker.setVisibility(View.VISIBLE);
            yearPicker.setVisibility(View.VISIBLE);
        }

        if (initialMonth != -1) {
            monthPicker.setValue(initialMonth);
        } else {
            // Calendar.MONTH is 0-based while the picker is 1-based, hence the + 1.
            monthPicker.setValue(calendar.get(Calendar.MONTH ) + 1);
        }
        // Twelve labels, one for each value in the 1 to 12 range, so index 0 is shown for value 1.
        monthPicker.setDisplayedValues(new String[]{"Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec"});

        // Days interval
        dayPicker.setMinValue(1);
        // Initially capped at the length of the initial month in the initial year.
        int initYear = initialYear != -1 ? initialYear : calendar.get(Calendar.YEAR);
        Calendar monthCal = Calendar.getInstance();
        monthCal.clear();
        // The month is converted back to Calendar's 0-based form; day 1 and the earlier clear()
        // keep the date from rolling into the next month before getActualMaximum reads its length.
        monthCal.set(initYear, monthPicker.getValue() - 1, 1);
        daysInMonth = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMaxValue(daysInMonth);
        if (initialDay != -1) {
            // Clamping keeps the start day inside the month: an initial day of 31 in a 30-day
            // month becomes 30.
            dayPicker.setValue(Math.min(initialDay, daysInMonth));
        } else {
            dayPicker.setValue(Math.min(calendar.get(Calendar.DAY_OF_MONTH), daysInMonth));
        }

        monthPicker.setOnValueChangedListener(new MonthChangeListener(this));



        int maxYear = calendar.get(Calendar.YEAR);
        // the year-only picker ends at 2020
        if(pickerType == 0)
            maxYear = 2020;

        populateYearPicker(1920, maxYear);
        yearPicker.setOnValueChangedListener(new LeapYearListener(this));

        builder.setView(dialog)
                .setPositiveButton("OK", new OkClickListener(this))
                .setNegativeButton("CANCEL", new CancelClickListener(this));

        return builder.create();
    }

}

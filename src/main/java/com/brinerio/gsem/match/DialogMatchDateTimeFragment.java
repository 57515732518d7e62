/*
 * Lets the user change a match date and time and hands the chosen values to the parent fragment.
 * onCreate reads the DATE and TIME strings, and onCreateView parses them into the year, month,
 * day, hour and minute fields and shows them. clickMatchDate and clickMatchTime open pickers that
 * update those fields, refusing times less than one minute ahead on today's date. nextClicked
 * passes the five fields to the DateTimeSelectListener, which onCreateView takes from the parent
 * fragment.
 */
package com.brinerio.gsem.match;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DialogMatchDateTimeFragment extends android.support.v4.app.Fragment {


    TextView matchDate;

    TextView matchTime;

    TextView btnNext;

    LinearLayout quickImg;

    public DialogMatchDateTimeFragment() {
    }

    int year;
    int month;
    int day;

    int hour;
    int minute;

    String date = "";
    String time = "";
    String dateTimeText;


    /**
     * Not read anywhere in this class; the pickers use R.style.datepicker instead.
     */
    int mode = DatePickerDialog.THEME_HOLO_LIGHT;
    private int defaultHour = 11;

    String[] monthNames = {
            "JAN", "FEB", "MAR", "APR",
            "MAY", "JUN", "JUL", "AUG",
            "SEP", "OCT", "NOV", "DEC"
    };

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_when_match, container, false);
        ButterKnife.bind(this, view);

        setListener(getParentFragment());
        // The next button is relabelled because this screen edits an existing date and time.
        btnNext.setText("Update");
        // DATE and TIME must join into day, short month name, four-digit year, 12-hour time and
        // AM/PM. Month names and AM/PM are read in the US locale. Missing or unparsable text falls
        // back to the current date and time.
        dateTimeText = date + " " + time;
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.US);
        // Starts as the current time so that a failed parse below leaves the fields set to now;
        // null DATE or TIME become the text "null", which never parses.
        Date date = new Date();
        try {
            date = formatter.parse(dateTimeText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        this.hour = hour;
        this.minute = minute;
        this.day = day;
        this.month = month;
        this.year = year;

        // Calendar months run from 0, so one is added for display: month 0 is shown as 1.
        matchDate.setText(this.day + "/" + (this.month + 1) + "/" + this.year);
        // The time text is shown exactly as passed in, not rebuilt from the parsed hour and
        // minute.
        matchTime.setText( time);
        quickImg.setVisibility(View.GONE);

        AppHelper.trackScreen(getActivity(), "Match Date Time");

        return view;
    }


    private DateTimeSelectListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setListener(android.support.v4.app.Fragment fragment) {
        try {
            listener = (DateTimeSelectListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement onTeamSelectListener");
        }
    }

    public interface DateTimeSelectListener {
        void onDateTimeSet(int year, int month, int day, int hour, int minute);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            date = getArguments().getString("DATE");
            time = getArguments().getString("TIME");

        }

    }

    public void clickMatchDate() {
        Calendar c = Calendar.getInstance();

        // Everything is measured from one minute ahead, so "today" and the lower date limit both
        // come from that moment.
        c.add(Calendar.MINUTE, 1);

        int _year = c.get(Calendar.YEAR);
        int _month = c.get(Calendar.MONTH);
        int _day = c.get(Calendar.DATE);

        // The dialog opens on the date held in the fields, not on today.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepicker, (view, year, month, dayOfMonth) -> {

            this.year = year;
            this.month = month;
            this.day = dayOfMonth;

            // Display Selected date in text box
            matchDate.setText(this.day + "/" + (this.month + 1) + "/" + this.year);

            // Picking today clears the shown time to a placeholder so the user sets a time again,
            // but the hour and minute fields keep their values.
            if (this.day == _day && this.month == _month && this.year == _year) {
                matchTime.setText( "HH:MM ");
            }

        }, year, month, day);
        // Dates before one minute from now cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

        datePickerDialog.show();
    }

    public void clickMatchTime() {

        Calendar c = Calendar.getInstance();

        c.add(Calendar.MINUTE, 1);

        int yearX = c.get(Calendar.YEAR);
        int monthX = c.get(Calendar.MONTH);
        int dayX = c.get(Calendar.DATE);
        int hourX = c.get(Calendar.HOUR_OF_DAY);
        int minuteX = c.get(Calendar.MINUTE);


        // The picker runs in 12-hour mode and starts at the stored hour and minute.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.datepicker, (view, hourOfDay, minute) -> {

            int hour = hourOfDay;
            // The check applies only when the stored date is the date one minute from now; for
            // example with that moment at 14:20, picking 14:15 or 13:50 shows the toast and
            // nothing is stored.
            if (day == dayX && month == monthX && year == yearX) {
                if (hour < hourX) {
                    Toast.makeText(getActivity(), "Time should be greater than 1 minute from now", Toast.LENGTH_LONG).show();
                    return;
                } else if (hour == hourX && minute < minuteX) {
                    Toast.makeText(getActivity(), "Time should be greater than 1 minute from now", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // The time text is updated before the fields, and both are skipped on rejection.
            showTime(hourOfDay, minute);


            this.hour = hourOfDay;
            this.minute = minute;

        }, hour, minute, false);
        timePickerDialog.show();

    }

    /**
     * Turns a 24-hour time into 12-hour text: 0 becomes 12 AM, 12 stays 12 PM, 13 becomes 1 PM,
     * and minutes below 10 get a leading zero, so 9:05 shows as "9:05 AM".
     */
    void showTime(int hour, int minute) {

        String format = "AM";

        if (hour > 12) {
            hour -= 12;
            format = "PM";
        } else if (hour == 0) {
            hour += 12;
            format = "AM";
        } else if (hour == 12) {
            format = "PM";
        }

        String min = "" + minute;

        if (minute < 10) {
            min = "0" + minute;

        }

        matchTime.setText(hour + ":" + min + " " + format);
    }


    void nextClicked() {
        if (listener != null) {
            // The month is passed zero-based, as the pickers and Calendar give it.
            listener.onDateTimeSet(year, month, day, hour, minute);
        }
    }
}

/*
 * Lets the user pick the date and time of the rematch and reports them to the host. onCreateView
 * fills the selected fields from the arguments or, when no day was passed, from now plus
 * minuteOffset, and shows both. The date and time pickers, opened by the clicks bound in
 * RematchWhenFragment_ViewBinding, update the same fields. nextClicked then checks them against
 * one minute from now before calling onMatchScheduled. The month is kept zero-based as Calendar
 * uses it and shown plus one.
 */
package com.brinerio.gsem.rematch;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.Calendar;

/**
 * This Fragment is used to select the match date and match time
 */
public class RematchWhenFragment extends RematchFragmentBase {

    /**
     * These views are assigned by RematchWhenFragment_ViewBinding during ButterKnife.bind and set
     * back to null by its unbind.
     */
    TextView txtTournamentCurrentDate;
    TextView txtCurrentTime;
    TextView txtConfirmButton;
    private String param1;
    private String param2;

    String dateText = "", timeText = "";
    int defaultCount = 3;
    private int defaultHour = 11;
    /**
     * A value of 0 in these fields means no value was set. selectedDay is the field that decides
     * whether the defaults apply, and selectedMonth is zero-based, so 0 means January.
     */
    int selectedHour = 0;
    int selectedMinute = 0;
    int selectedDay = 0;
    int selectedMonth = 0;
    int selectedYear = 0;
    // Minutes added to the current time when no date was passed in
    int minuteOffset = 5;

    /**
     * Binds the three text views, then takes date and time from getArguments() when it is non-null. Otherwise
     * it falls back to now plus minuteOffset, and shows both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rematch_when, container, false);
        ButterKnife.bind(this, view);

        // Each key that is missing leaves the current field value in place.
        if (getArguments() != null) {
            selectedDay = getArguments().getInt("selectedDate", selectedDay);
            selectedMonth = getArguments().getInt("selectedMonth", selectedMonth);
            selectedYear = getArguments().getInt("selectedYear", selectedYear);
            selectedHour = getArguments().getInt("selectedHour", selectedHour);
            selectedMinute = getArguments().getInt("selectedMin", selectedMinute);
        }

        // Only selectedDay is tested. If it is 0, all five fields are replaced from one Calendar,
        // so they roll over together. For example, 23:58 on 31 Dec plus 5 minutes gives 00:03 on 1
        // Jan of the next year.
        if (selectedDay == 0) {

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, minuteOffset);
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            selectedMonth = calendar.get(Calendar.MONTH);
            selectedYear = calendar.get(Calendar.YEAR);

            selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
            selectedMinute = calendar.get(Calendar.MINUTE);
        }

        updateTimeText(selectedHour, selectedMinute);
        // The month is shown plus one, so a stored 2 shows as 3 for March.
        txtTournamentCurrentDate.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);

        AppHelper.trackScreen(getActivity(), "ReMatch When");
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    public void clickMatchDate() {
        Calendar calendar = Calendar.getInstance();
        // The limit is one minute from now, and it is used both as the picker's minimum date and
        // for the "same day" test in the callback.
        calendar.add(Calendar.MINUTE, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The lambda parameters shadow the fields, which is why the fields are written through
        // this.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.datepicker, (view, selectedYear, selectedMonth, selectedDay) -> {

            this.selectedYear = selectedYear;
            this.selectedMonth = selectedMonth;
            this.selectedDay = selectedDay;

            txtTournamentCurrentDate.setText(this.selectedDay + "/" + (this.selectedMonth + 1) + "/" + this.selectedYear);

            // Choosing the same day as the limit resets the time to 0:00 and shows the "HH:MM "
            // placeholder, so a time has to be picked again. Choosing any other day keeps the time
            // picked earlier.
            if (this.selectedDay == day && this.selectedMonth == month && this.selectedYear == year) {
                selectedHour = 0;
                selectedMinute = 0;
                txtCurrentTime.setText("HH:MM ");
            }
        }, selectedYear, selectedMonth, selectedDay);

        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    public void clickMatchTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // The dialog opens at the stored time in 12-hour mode.
        TimePickerDialog dialog = new TimePickerDialog(getActivity(), R.style.datepicker, (view, hourOfDay, minute1) -> {

            // The time is checked only when the stored date is the limit's day. If one minute from
            // now is 14:30, a pick of 14:29 shows the toast and leaves the fields unchanged, while
            // 14:30 is accepted.
            if (this.selectedDay == day && this.selectedMonth == month && this.selectedYear == year) {
                if (hourOfDay < hour) {
                    Toast.makeText(getActivity(), "Time should be greater than 1 minute from now", Toast.LENGTH_LONG).show();
                    return;
                }
                if (hourOfDay == hour && minute1 < minute) {
                    Toast.makeText(getActivity(), "Time should be greater than 1 minute from now", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            updateTimeText(hourOfDay, minute1);

            this.selectedHour = hourOfDay;
            this.selectedMinute = minute1;
        }, selectedHour, selectedMinute, false);
        dialog.show();
    }

    /**
     * Converts a 24-hour time to 12-hour text with a zero-padded minute. Hour 0 becomes 12 AM, 12
     * becomes 12 PM, and 13 to 23 drop by 12 and become PM. For example, (13, 5) gives "1:05 PM"
     * and (0, 30) gives "12:30 AM".
     */
    void updateTimeText(int hours24, int minute)  {

        String hours = hours24 + "";
        String amPM = "AM";

        if (hours24 > 12) {
            hours = (hours24 - 12) + "";
            amPM = "PM";
        } else if (hours24 == 0){
            hours = "12";
        } else if (hours24 == 12) {
            amPM = "PM";
        }
        String minuteText = "" + minute;

        if(minute < 10)  {
            minuteText = "0" + minute;
        }

        String staticText =   hours + ":" + minuteText + " " + amPM;
        txtCurrentTime.setText(staticText);
    }

    void nextClicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 1);
        // Seconds and milliseconds are zeroed, and the clone below keeps them zeroed, so the check
        // works in whole minutes. At 14:29:40 the limit is 14:30:00, and a chosen 14:30 passes.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar chosen = (Calendar) calendar.clone();
        chosen.set(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
        RematchInteractionListener listener = interactionListener;
        // While detached the listener is null, so a click does nothing and shows no toast.
        if (listener != null) {
            // Only year and day are tested against zero, and the chosen moment must not be earlier
            // than one minute from now; hour and minute are passed as stored. The month stays
            // zero-based.
            if (selectedYear != 0 && selectedMonth + 1 != 0 && selectedDay != 0 && !chosen.before(calendar)) {
                listener.onMatchScheduled( selectedYear,  selectedMonth,  selectedDay,  selectedHour,  selectedMinute);
            } else {
                Toast.makeText(getActivity(), "Invalid Time or Date", Toast.LENGTH_LONG).show();
            }
        }
    }


}

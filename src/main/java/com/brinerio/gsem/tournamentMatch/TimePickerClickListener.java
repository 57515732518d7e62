/*
 * Opens a time picker for TournamentScheduleFragment, seeded with the fragment's last chosen hour
 * and minute and shown in 12-hour mode. When the fragment's date is today, a time earlier than one
 * minute from now is rejected with a toast. Otherwise the fragment displays the time and stores
 * the new hour and minute.
 */
package com.brinerio.gsem.tournamentMatch;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Toast;

import com.brinerio.dya.R;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener {
    final TournamentScheduleFragment fragment;

    TimePickerClickListener(TournamentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cut-off is taken when the picker opens, not when a time is chosen.
        final Calendar calender = Calendar.getInstance();
        // Adding a minute makes the limit strict: at 14:59:30 the reference becomes 15:00:30,
        // giving hour 15 and minute 0, so 14:59 is refused and 15:00 is accepted.
        calender.add(Calendar.MINUTE, 1);

        int selectedYear = calender.get(Calendar.YEAR);
        // Calendar months start at 0, so adding 1 means the check expects fragment.currentMonth to
        // be 1-based.
        int selectedMonth = calender.get(Calendar.MONTH) + 1;
        int selectedDay = calender.get(Calendar.DAY_OF_MONTH);

        int selectedHour = calender.get(Calendar.HOUR_OF_DAY);
        int selectedMinute = calender.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker = new TimePickerDialog(fragment.getActivity(), R.style.datepicker, (timePicker, hourOfDay, minuteOfHour) -> {
            if (fragment.currentDay == selectedDay && fragment.currentMonth == selectedMonth && fragment.currentYear == selectedYear) {
                // on today's date, reject times less than a minute from now
                if (hourOfDay < selectedHour) {
                    Toast.makeText(fragment.getActivity(), "Time should be greater than 1 minutes from now", Toast.LENGTH_LONG).show();
                    return;
                } else if (hourOfDay == selectedHour && minuteOfHour < selectedMinute) {
                    Toast.makeText(fragment.getActivity(), "Time should be greater than 1 minutes from now", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // set match time
            fragment.matchTimeApi = String.valueOf(fragment.selectedHour + fragment.selectedMinute);

            // show time on text view
            fragment.showTime(hourOfDay, minuteOfHour);

            fragment.selectedHour = hourOfDay;
            fragment.selectedMinute = minuteOfHour;
        }, fragment.selectedHour, fragment.selectedMinute, false);
        mTimePicker.show();
    }
}

/*
 * Handles a date chosen in the schedule picker. A valid date resets the default time, is stored as
 * day, month and year on the holder's fragment, and is written as day-month-year text to both the
 * API field and the date view. An invalid date only shows a toast.
 */
package com.brinerio.gsem.tournamentMatch;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

class ScheduleDateSetListener implements DatePickerDialog.OnDateSetListener {
  final DatePickerClickListener holder;

  ScheduleDateSetListener(DatePickerClickListener holder) {
    this.holder = holder;
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int day) {
      if (holder.fragment.isValidSlot(day, month, year)) {
          holder.fragment.initDefaultTime();
          holder.fragment.currentDay = day;
          // the picker reports the month as 1 to 12 (DatePickerOkListener)
          holder.fragment.currentMonth = month;
          holder.fragment.currentYear = year;


          String monthStr = holder.fragment.currentMonth + "";
          // Only the month is zero-padded. For example, day 5 with picker month 3 gives "5-03-"
          // followed by the year.
          if (holder.fragment.currentMonth < 10) {
              monthStr = "0" + holder.fragment.currentMonth;
          }

          // The API value and the displayed text are built from the same parts, so they always
          // match.
          holder.fragment.matchDateApi = holder.fragment.currentDay + "-" + monthStr + "-" + holder.fragment.currentYear;
          holder.fragment.matchDate.setText(holder.fragment.currentDay +
                  "-" + monthStr + "-" + holder.fragment.currentYear);

      } else {
          Toast.makeText(holder.fragment.getContext(), "Start Date must be before End Date", Toast.LENGTH_SHORT).show();
      }
  }
}

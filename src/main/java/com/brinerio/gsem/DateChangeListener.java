/*
 * When a calendar day is picked, builds the date in display form, converts it to the API format,
 * and reloads matches from page 1. It then hides the calendar and marks it hidden.
 */
package com.brinerio.gsem;

import android.view.View;
import android.widget.CalendarView;

import java.text.ParseException;
import java.util.Date;

class DateChangeListener implements CalendarView.OnDateChangeListener {
    final LocalMatchesFragment fragment;

    DateChangeListener(LocalMatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Date date = new Date();
        // CalendarView months start at 0, hence the +1.
        fragment.selectedDate = (dayOfMonth + "/" + (month + 1) + "/" + year);
        try {
            date = fragment.displayDateFormat.parse(fragment.selectedDate);
        } catch (ParseException e) {
            // If parsing fails, date stays at the current time.
            e.printStackTrace();
        }
        fragment.selectedDate = fragment.apiDateFormat.format(date);
        fragment.currentPage = 1;
        fragment.loadMatches();
        fragment.calenderLayout.setVisibility(View.GONE);
        fragment.calendarVisible = false;
    }
}

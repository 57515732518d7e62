/*
 * Opens a MonthYearPickerDialog seeded with TournamentScheduleFragment's current month, day and
 * year and its start and end date texts, and hands the picked date to a ScheduleDateSetListener.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import java.util.Date;

class DatePickerClickListener implements View.OnClickListener {
    final TournamentScheduleFragment fragment;

    DatePickerClickListener(TournamentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Date[] selectedDate = new Date[1];
        selectedDate[0] = null;

        MonthYearPickerDialog dialog = MonthYearPickerDialog.newInstance(
                fragment.currentMonth,
                fragment.currentDay,
                fragment.currentYear,
                0,
                fragment.startDateText,
                fragment.endDateText
        );

        // The dialog cannot be dismissed by the back key or outside touches, so it closes only
        // through its own controls.
        dialog.setCancelable(false);
        dialog.setDateSetListener(new ScheduleDateSetListener(this));
        dialog.show(fragment.getFragmentManager(), "MonthYearPickerDialog");
    }
}

/*
 * Turns a date and time picked in the edit-match dialog into display strings stored on
 * MatchDetailsViewFragment, then asks that fragment to save them through updateMatchDateTime.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.match.EditMatchDialogFragment;

class EditMatchDateTimeListener implements EditMatchDialogFragment.EditMatchListener {
    final MatchDetailsViewFragment fragment;

    EditMatchDateTimeListener(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(String value) {

    }

    /**
     * monthOfYear is zero-based. It indexes monthNames directly and has 1 added for the
     * slash-separated string passed to updateMatchDateTime.
     */
    @Override
    public void onDateTimeSelected(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        String date = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
        fragment.matchDate = dayOfMonth + " " + fragment.months[monthOfYear] + " " + year;
        // Converts 24-hour to 12-hour time: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 drop by 12
        // and become PM, and 1 to 11 stay AM; for example, hourOfDay 15 gives 3 PM.
        String am_pm;
        if (hourOfDay > 12) {
            am_pm = "PM";
            hourOfDay = hourOfDay - 12;
        } else {
            if (hourOfDay == 0) {
                hourOfDay = hourOfDay + 12;
                am_pm = "AM";
            } else if (hourOfDay == 12)
                am_pm = "PM";
            else
                am_pm = "AM";
        }
        // Minutes are zero-padded to two digits, so minute 7 with hour 15 yields 3:07 PM.
        String mins = minute + "";
        if (minute < 10)
            mins = "0" + mins;
        fragment.matchTime = hourOfDay + ":" + mins + " " + am_pm;
        fragment.updateMatchDateTime(date,fragment.matchTime);

    }
}

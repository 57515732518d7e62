/*
 * Robolectric tests of the schedule dialog that a fixture row in the hub's FIXTURES tab opens. The
 * first test checks that scheduling needs a date, and that an already scheduled match takes a new
 * ground from the place screen and a scorer from AssignScorerDialog. The others drive
 * MonthYearPickerDialog's year, month and day wheels and check the date written back to the
 * dialog, including under a French default locale. They also check that February of a leap year,
 * picked year first, gets 29 days. dialog waits until the opened dialog shows the expected first
 * team, and text reads any of its TextViews.
 */
package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.PlaceSelectActivity;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** From a fixture the organiser opens the schedule dialog; a match needs a date, and a scheduled one moves to another ground. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void scheduleDialogNeedsADateAndReschedulesToTheGroundPicked() throws Exception {
        // 9720000115 signs in only to be made the cup's scorer below.
        JSONObject scorer = AppRun.signIn("9720000115");
        JSONObject me = Tm2Run.organiser("9720000105");
        // Four teams are entered, and the fixture list is awaited at three rows; only the match of
        // the first two teams is scheduled.
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Dune Cup", "Tm2 Foxes", "Tm2 Hares", "Tm2 Moles", "Tm2 Voles");
        int matchId = Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(1));
        // add-ground answers with the new ground's id in XSCData, which is compared below with the
        // match's GROUND_ID.
        int other = AppRun.post("Ground", "add-ground", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                .put("ADDRESS", "Tm2 Dune Park").put("LATITUDE", 9.6).put("LONGITUDE", 76.4)).getInt("XSCData");
        // The new user joins the tournament board as SCORER, so the assign-scorer dialog has
        // someone to offer.
        AppRun.post("Tournament", "add-tournament-board-members", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", cup.getInt("ID")).put("TYPE", "SCORER").put("BOARD_MEMBER_ID", new org.json.JSONArray().put(scorer.getInt("USER_ID"))));
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        Tm2Run.tab(hub, "FIXTURES");
        TournamentMatchFixturesFragment fixtures = Tm2Run.find(hub.getChildFragmentManager(), TournamentMatchFixturesFragment.class);
        RecyclerView list = fixtures.getView().findViewById(R.id.matchFixturesRecycler);
        AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 3);

        // the unscheduled match: its teams, and no date yet
        Tm2Run.tapRow(list, 1);
        Dialog schedule = dialog(fixtures, "Tm2 Moles");
        assertEquals("Tm2 Voles", text(schedule, R.id.team_B_Name));
        // Scheduling with no date shows the toast and leaves the dialog open, so it is closed by
        // hand.
        schedule.findViewById(R.id.scheduleButton).performClick();
        assertEquals("Select Match Date", ShadowToast.getTextOfLatestToast());
        schedule.findViewById(R.id.close).performClick();
        // The next lookup must not find this dialog, so the test waits until the fragment tagged
        // "Match Schedule" is removed.
        AppRun.pumpUntil(() -> fixtures.getFragmentManager().findFragmentByTag("Match Schedule") == null);

        // the scheduled match moves to the ground picked on the place screen
        Tm2Run.tapRow(list, 2);
        Dialog again = dialog(fixtures, "Tm2 Foxes");
        // The button reads Re-Schedule once the fixture's stored schedule has loaded, and the date
        // field then shows the stored date.
        AppRun.pumpUntil(() -> "Re-Schedule".equals(text(again, R.id.scheduleButton)));
        assertEquals("10-03-2030", text(again, R.id.match_Date));
        again.findViewById(R.id.match_Location).performClick();
        Activity host = hub.getActivity();
        // The location tap starts PlaceSelectActivity for a result from the hub's activity.
        // receiveResult hands the picked ground back the way that screen would, with GROUNDID as a
        // string.
        ShadowActivity.IntentForResult place = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PlaceSelectActivity.class.getName(), place.intent.getComponent().getClassName());
        shadowOf(host).receiveResult(place.intent, Activity.RESULT_OK, new Intent().putExtra("DATA", "Tm2 Dune Park")
                .putExtra("LAT", 9.6).putExtra("LNG", 76.4).putExtra("GROUNDID", "" + other));
        assertEquals("Tm2 Dune Park", text(again, R.id.ground_Name));
        // and gets the tournament's scorer (the current one, the organiser, is not offered again)
        again.findViewById(R.id.assign_Scorer).performClick();
        AssignScorerDialog scorers = Tm2Run.dialog(fixtures.getFragmentManager(), AssignScorerDialog.class);
        RecyclerView members = scorers.getDialog().findViewById(R.id.chooseTeamRecycler);
        // The adapter may still be null, so the wait checks it before counting. One member means
        // only the new scorer is offered.
        assertTrue(AppRun.pumpUntil(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1));
        Tm2Run.tapRow(members, 0);
        scorers.getDialog().findViewById(R.id.choose).performClick();
        AppRun.pumpUntil(() -> true);
        // Re-Schedule saves the ground and the scorer together, and the stored match is polled
        // until its GROUND_ID is the new ground.
        again.findViewById(R.id.scheduleButton).performClick();
        assertTrue(AppRun.pumpUntil(() -> Tm2Run.match(matchId).optInt("GROUND_ID") == other));
        assertEquals(scorer.getInt("USER_ID"), Tm2Run.match(matchId).getInt("SCORER"));
        // The fixture row is re-read until its location shows the new ground's name.
        assertTrue(AppRun.pumpUntil(() -> "Tm2 Dune Park".equals(Tm2Run.text(Tm2Run.row(list, 2), R.id.match_Location))));
    }

    @Test
    public void matchDateIsPickedFromTheYearsAheadOfToday() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000131");
        // a tournament from today; its match three weeks on (past the year's end in late December)
        java.text.SimpleDateFormat sent = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
        java.util.Calendar day = java.util.Calendar.getInstance();
        String start = sent.format(day.getTime());
        // The match day is today plus 21, and the cup ends ten days after it, so the day picked
        // lies inside the cup's span.
        day.add(java.util.Calendar.DAY_OF_MONTH, 21);
        java.util.Calendar last = (java.util.Calendar) day.clone();
        last.add(java.util.Calendar.DAY_OF_MONTH, 10);
        // Both teams hold only the organiser.
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Moor Cup", start, sent.format(last.getTime()), 11,
                new org.json.JSONArray[]{new org.json.JSONArray().put(me.getInt("USER_ID")), new org.json.JSONArray().put(me.getInt("USER_ID"))}, "Tm2 Stags", "Tm2 Does");
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        Tm2Run.tab(hub, "FIXTURES");
        TournamentMatchFixturesFragment fixtures = Tm2Run.find(hub.getChildFragmentManager(), TournamentMatchFixturesFragment.class);
        RecyclerView list = fixtures.getView().findViewById(R.id.matchFixturesRecycler);
        AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 1);
        Tm2Run.tapRow(list, 0);
        Dialog schedule = dialog(fixtures, "Tm2 Stags");

        schedule.findViewById(R.id.date_Picker).performClick();
        MonthYearPickerDialog picker = Tm2Run.dialog(fixtures.getFragmentManager(), MonthYearPickerDialog.class);
        // The wheels are set with setValue, which does not fire their change listener. The month
        // wheel runs 1 to 12, so 1 is added to Calendar's 0-based month.
        picker.yearPicker.setValue(day.get(java.util.Calendar.YEAR));
        picker.monthPicker.setValue(day.get(java.util.Calendar.MONTH) + 1);
        picker.dayPicker.setValue(day.get(java.util.Calendar.DAY_OF_MONTH));
        ((android.support.v7.app.AlertDialog) picker.getDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppRun.pumpUntil(() -> true);
        // The field shows the day without a leading zero and the month with one, so the fifth of
        // March reads 5-03 followed by the year.
        assertEquals(new java.text.SimpleDateFormat("d-MM-yyyy", java.util.Locale.US).format(day.getTime()), text(schedule, R.id.match_Date));
    }

    @Test
    public void matchDateIsPickedOnADeviceInFrench() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000663");
        java.text.SimpleDateFormat sent = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
        java.util.Calendar day = java.util.Calendar.getInstance();
        String start = sent.format(day.getTime());
        day.add(java.util.Calendar.DAY_OF_MONTH, 21);
        java.util.Calendar last = (java.util.Calendar) day.clone();
        last.add(java.util.Calendar.DAY_OF_MONTH, 10);
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Lande Cup", start, sent.format(last.getTime()), 11,
                new org.json.JSONArray[]{new org.json.JSONArray().put(me.getInt("USER_ID")), new org.json.JSONArray().put(me.getInt("USER_ID"))}, "Tm2 Lynx", "Tm2 Ibex");
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        Tm2Run.tab(hub, "FIXTURES");
        TournamentMatchFixturesFragment fixtures = Tm2Run.find(hub.getChildFragmentManager(), TournamentMatchFixturesFragment.class);
        RecyclerView list = fixtures.getView().findViewById(R.id.matchFixturesRecycler);
        AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 1);
        Tm2Run.tapRow(list, 0);
        Dialog schedule = dialog(fixtures, "Tm2 Lynx");

        schedule.findViewById(R.id.date_Picker).performClick();
        MonthYearPickerDialog picker = Tm2Run.dialog(fixtures.getFragmentManager(), MonthYearPickerDialog.class);
        picker.yearPicker.setValue(day.get(java.util.Calendar.YEAR));
        picker.monthPicker.setValue(day.get(java.util.Calendar.MONTH) + 1);
        picker.dayPicker.setValue(day.get(java.util.Calendar.DAY_OF_MONTH));
        // the device speaks French when the organiser taps OK
        java.util.Locale locale = java.util.Locale.getDefault();
        // The old default is kept so the finally block restores it for the tests that run after
        // this one.
        java.util.Locale.setDefault(java.util.Locale.FRANCE);
        try {
            ((android.support.v7.app.AlertDialog) picker.getDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
            AppRun.pumpUntil(() -> true);
        } finally {
            java.util.Locale.setDefault(locale);
        }
        // The expected text is built in US English from digits only, so the French default must
        // leave the shown date unchanged.
        assertEquals(new java.text.SimpleDateFormat("d-MM-yyyy", java.util.Locale.US).format(day.getTime()), text(schedule, R.id.match_Date));
    }

    /** A leap year picked first keeps February 29 when the month is then scrolled to February. */
    @Test
    public void februaryOfALeapYearPickedFirstHasTwentyNineDays() throws Exception {
        JSONObject cup = Tm2Run.knockOut(Tm2Run.organiser("9720000664"), "Tm2 Leap Cup", "Tm2 Crows", "Tm2 Rooks");
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        Tm2Run.tab(hub, "FIXTURES");
        TournamentMatchFixturesFragment fixtures = Tm2Run.find(hub.getChildFragmentManager(), TournamentMatchFixturesFragment.class);
        RecyclerView list = fixtures.getView().findViewById(R.id.matchFixturesRecycler);
        AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 1);
        Tm2Run.tapRow(list, 0);
        dialog(fixtures, "Tm2 Crows").findViewById(R.id.date_Picker).performClick();
        MonthYearPickerDialog picker = Tm2Run.dialog(fixtures.getFragmentManager(), MonthYearPickerDialog.class);
        // The year goes first so the month wheel's listener already sees 2024 when it sets the day
        // range, which gives February 29 days.
        scroll(picker.yearPicker, 2024);
        scroll(picker.monthPicker, 2);
        assertEquals(29, picker.dayPicker.getMaxValue());
    }

    /** A scroll of the wheel to the value: it lands as a fling does, telling the picker's listener. */
    private static void scroll(android.widget.NumberPicker wheel, int value) {
        // NumberPicker.setValue skips the OnValueChangeListener, so the private method is reached
        // by reflection; the boolean true is its notify flag.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, value), org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    /** The schedule dialog the fixture opened, once it shows the fixture's first team. */
    static Dialog dialog(TournamentMatchFixturesFragment fixtures, String teamA) throws Exception {
        // The dialog is looked up in the fixtures fragment's own manager, the one the fixture tap
        // shows it in.
        TournamentScheduleFragment schedule = Tm2Run.find(fixtures.getFragmentManager(), TournamentScheduleFragment.class);
        // Waiting for the first team's name keeps a dialog that is not yet filled, or still holds
        // an earlier fixture, from being returned.
        assertTrue(AppRun.pumpUntil(() -> schedule.getDialog() != null && teamA.equals(text(schedule.getDialog(), R.id.team_A_Name))));
        return schedule.getDialog();
    }

    static String text(Dialog dialog, int id) {
        // A view of any type other than TextView at that id would fail the cast.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

/*
 * Tests the organiser's control of a tournament from its hub, TournamentManageFrag. TRun creates
 * an organiser and a tournament with a team count and a location, and TournamentRows returns the
 * server's row for it. hub opens the hub from the dashboard; menu fires one item of the hub's
 * menu; countDialog chains both to open the fixture count dialog. Each test acts through the
 * dialogs and then polls the tournament row until the change appears, before asserting. Many
 * pumpUntil results are not asserted, so the assertEquals that follows is the check that counts.
 */
package com.brinerio.gsem.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.PopupMenu;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.manageTournament.TournamentHomeFrag;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The organiser renames, reschedules and cancels a tournament from its hub's menu. */
@RunWith(RobolectricTestRunner.class)
public class AdministerTournamentTest {

    @Test
    public void organiserRenamesReschedulesAndCancels() throws Exception {
        JSONObject me = TRun.organiser("9310000031");
        // The arguments are the name, the team count (4 here), and the latitude and longitude that
        // the nearby search later uses.
        int id = TRun.tournament(me, "Lagoon Cup", 4, 11.6, 92.7);
        // This row object is polled after each change below, so the server's updates must show in
        // this same object.
        JSONObject row = TournamentRows.tournament(id);
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentManageFrag hub = hub(dashboard, id);

        // rename: the name editor refuses a blank name, then saves
        menu(hub, R.id.edit_tournament_name);
        TournamentNameEditFragment edit = TRun.shown(TRun.manager(dashboard), "Edit Tournament Name", TournamentNameEditFragment.class);
        // A blank name is refused with a toast and the editor stays open; the expected message
        // ends with a space.
        TRun.type(edit, R.id.tournament_name, "");
        TRun.tap(edit, R.id.submit_btn);
        assertEquals("Please Enter Your Tournament Name ", TRun.toast());
        TRun.type(edit, R.id.tournament_name, "Lagoon Trophy");
        TRun.tap(edit, R.id.submit_btn);
        TextView name = hub.getView().findViewById(R.id.tournament_name);
        // Waits for the hub's header to show the new name before checking both the row and the
        // header.
        AppRun.pumpUntil(() -> name.getText().toString().equals("Lagoon Trophy"));
        assertEquals("Lagoon Trophy", row.getString("NAME"));
        assertEquals("Lagoon Trophy", name.getText().toString());

        // reschedule: a new end date
        menu(hub, R.id.re_schedule);
        // The reschedule dialog is found by its tag "hai", which the count and awards dialogs
        // share.
        TournamentRescheduleDialogFrag reschedule = TRun.shown(TRun.manager(dashboard), "hai", TournamentRescheduleDialogFrag.class);
        TRun.tap(reschedule, R.id.end_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker counts months from zero, so month 2 is stored as "03" in END_DATE.
        picker.updateDate(2030, 2, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pumpUntil(() -> !picker.isShowing());
        TRun.tap(reschedule, R.id.re_schedule_btn);
        AppRun.pumpUntil(() -> "2030-03-20".equals(row.optString("END_DATE")));
        // Only the end date was picked, so the start date stays as it was.
        assertEquals("2030-03-10", row.getString("START_DATE"));
        assertEquals("2030-03-20", row.getString("END_DATE"));

        // cancel, confirmed: the tournament leaves the nearby list
        menu(hub, R.id.cancel_tournament);
        // The menu item opens a confirm dialog; its positive button sends the cancellation.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pumpUntil(() -> row.optBoolean("TOURNAMENT_CANCELED"));
        assertTrue(row.getBoolean("TOURNAMENT_CANCELED"));
        // Searches at the same coordinates the tournament was created with, so the only reason it
        // can be missing is the cancellation.
        String nearby = AppRun.post("Tournament", "get-nearby-tournaments", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                .put("LATITUDE", "11.6").put("LONGITUDE", "92.7")).toString();
        assertFalse(nearby, nearby.contains("Lagoon Trophy"));
    }

    @Test
    public void organiserChangesTheLogo() throws Exception {
        JSONObject me = TRun.organiser("9310000034");
        int id = TRun.tournament(me, "Ferry Cup", 4, 11.6, 92.7);
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentManageFrag hub = hub(dashboard, id);
        // Both permissions are granted first, so the hub starts the image activity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TRun.tap(hub, R.id.tournament_image);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        // Answers with an 80 by 80 bitmap in the "data" extra, as a camera's thumbnail result
        // carries it.
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)));
        JSONObject row = TournamentRows.tournament(id);
        AppRun.pumpUntil(() -> row.optInt("IMAGE_SIZE") > 0);
        assertTrue("no logo part", row.optInt("IMAGE_SIZE") > 0);
        // The stored path starts with the tournaments upload folder, then the tournament id and a
        // dash.
        assertTrue(row.getString("IMAGE_URL"), row.getString("IMAGE_URL").startsWith("uploads/tournaments/" + id + "-"));
    }

    @Test
    public void organiserSetsTheAwardsFromTheHomeTab() throws Exception {
        JSONObject me = TRun.organiser("9310000035");
        int id = TRun.tournament(me, "Jetty Cup", 4, 11.6, 92.7);
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentManageFrag hub = hub(dashboard, id);
        TournamentHomeFrag home = TRun.find(hub.getChildFragmentManager(), TournamentHomeFrag.class);
        // the home tab has its details once the admin's invite rows are listed
        android.support.v7.widget.RecyclerView umpires = home.getView().findViewById(R.id.umpires_list);
        // Polls until the umpires list has at least one row.
        AppRun.pumpUntil(() -> umpires.getAdapter() != null && umpires.getAdapter().getItemCount() > 0);
        TRun.tap(home, R.id.prize_and_award);
        TournamentAwardsPrizesEditDialog awards = TRun.shown(TRun.manager(dashboard), "hai", TournamentAwardsPrizesEditDialog.class);
        // Tapping next before any award is chosen is refused with a toast.
        TRun.tap(awards, R.id.txtTmNext);
        assertEquals("select atleast one award and price", TRun.toast());
        // Waits until more than one award name has loaded before choosing "Winner" by its index.
        AppRun.pumpUntil(() -> awards.awardNames.size() > 1);
        TRun.pick(awards, R.id.awardSpinner_id, awards.awardNames.indexOf("Winner"));
        android.support.v7.widget.RecyclerView list = awards.getView().findViewById(R.id.awardRecycler_id);
        ((TextView) TRun.row(list, 0).findViewById(R.id.edtTmawardPrize)).setText("5000");
        TRun.tap(awards, R.id.txtTmNext);
        JSONObject row = TournamentRows.tournament(id);
        AppRun.pumpUntil(() -> row.optJSONArray("AWARDS").length() == 1);
        JSONObject award = row.getJSONArray("AWARDS").getJSONObject(0);
        assertEquals("Winner", award.getString("AWARD_NAME"));
        assertEquals("5000", award.getString("AMOUNT"));
        // With one award of 5000, the row's PRIZE is 5000 as well.
        assertEquals("5000", row.getString("PRIZE"));
    }

    @Test
    public void organiserRaisesTheTeamCountOfALeague() throws Exception {
        JSONObject me = TRun.organiser("9310000036");
        // The trailing "League" argument sets the tournament format; the shorter calls elsewhere
        // make a knock-out.
        int id = TRun.tournament(me, "Pier Cup", 4, 11.6, 92.7, "League");
        TabbedDashboardActivity dashboard = TRun.dashboard();

        TournamentEditFixtureCountDialog count = countDialog(dashboard, id);
        // A league's dialog takes the count as typed text, unlike the knock-out's spinner.
        TRun.type(count, R.id.league_team_count, "6");
        TRun.tap(count, R.id.submite_league_team_count);
        JSONObject row = TournamentRows.tournament(id);
        AppRun.pumpUntil(() -> row.optInt("NO_OF_TEAMS") == 6);
        assertEquals(6, row.getInt("NO_OF_TEAMS"));
    }

    @Test
    public void organiserSetsTheGroupsAndMatchesOfACustomNewTournament() throws Exception {
        JSONObject me = TRun.organiser("9310000040");
        // A Custom_New tournament takes a group count and a match count. Its eight teams are
        // expected to stay unchanged.
        int id = TRun.tournament(me, "Delta Cup", 8, 11.6, 92.7, "Custom_New");
        TabbedDashboardActivity dashboard = TRun.dashboard();

        TournamentEditFixtureCountDialog count = countDialog(dashboard, id);
        TRun.type(count, R.id.number_of_group_edit, "2");
        TRun.type(count, R.id.number_of_matches, "6");
        TRun.tap(count, R.id.submite_league_team_count);
        JSONObject row = TournamentRows.tournament(id);
        AppRun.pumpUntil(() -> row.optInt("NO_OF_MATCHES") == 6);
        assertEquals(2, row.getInt("NO_OF_GROUPS"));
        assertEquals(6, row.getInt("NO_OF_MATCHES"));
        assertEquals(8, row.getInt("NO_OF_TEAMS"));
    }

    @Test
    public void organiserRaisesTheTeamCountOfAKnockOut() throws Exception {
        JSONObject me = TRun.organiser("9310000038");
        TabbedDashboardActivity dashboard = TRun.dashboard();
        int id = TRun.tournament(me, "Jetty Cup", 4, 11.6, 92.7);

        // a knock-out has no groups: the empty group list's preselection (-1) is no choice
        TournamentEditFixtureCountDialog count = countDialog(dashboard, id);
        // Position 2 of the size spinner raises the count from 4 to 8, as the row check below
        // expects.
        TRun.pick(count, R.id.team_count_spinner, 2);
        TRun.tap(count, R.id.txtTmNext);
        JSONObject row = TournamentRows.tournament(id);
        AppRun.pumpUntil(() -> row.optInt("NO_OF_TEAMS") == 8);
        assertEquals(8, row.getInt("NO_OF_TEAMS"));
    }

    @Test
    public void aThirtyTwoTeamKnockOutStillOffersItsBracketSize() throws Exception {
        JSONObject me = TRun.organiser("9310000039");
        TabbedDashboardActivity dashboard = TRun.dashboard();
        int id = TRun.tournament(me, "Reef Cup", 32, 11.6, 92.7);

        TournamentEditFixtureCountDialog count = countDialog(dashboard, id);
        android.widget.Spinner sizes = (android.widget.Spinner) TRun.view(count, R.id.team_count_spinner);
        // With 32 teams the spinner offers two entries, and the second is "32".
        assertEquals(2, sizes.getAdapter().getCount());
        assertEquals("32", sizes.getAdapter().getItem(1));
        // Position 0 is not a count, so submitting with it is refused with a toast.
        TRun.pick(count, R.id.team_count_spinner, 0);
        TRun.tap(count, R.id.txtTmNext);
        assertEquals("Please enter no. of team", TRun.toast());
    }

    @Test
    public void theTeamCountIsFixedOnceAFixtureIsMade() throws Exception {
        JSONObject me = TRun.organiser("9310000037");
        int id = TRun.tournament(me, "Wharf Cup", 4, 11.6, 92.7);
        // The PointsTableTest helpers add two teams and schedule a match between them, which makes
        // a fixture.
        PointsTableTest.scheduled(me, id, PointsTableTest.team(me, id, "Wharf One"), PointsTableTest.team(me, id, "Wharf Two"));
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentManageFrag hub = hub(dashboard, id);

        // The fixture count item is refused with a toast, and the count stays at 4.
        menu(hub, R.id.edit_fixture_account);
        AppRun.pumpUntil(() -> "Fixtures are already made".equals(TRun.toast()));
        assertEquals("Fixtures are already made", TRun.toast());
        assertEquals(4, TournamentRows.tournament(id).getInt("NO_OF_TEAMS"));
    }

    @Test
    public void onlyTheOrganiserMayChangeATournament() throws Exception {
        JSONObject organiser = TRun.organiser("9310000032");
        int id = TRun.tournament(organiser, "Estuary Cup", 4, 11.6, 92.7);
        JSONObject other = AppRun.signIn("9310000033");
        // Posts straight to the server as a user who did not create the tournament.
        JSONObject answer = AppRun.post("Tournament", "update-tournament-basic-details", new JSONObject()
                .put("DEVICE_KEY", other.getString("DEVICE_KEY")).put("TOURNAMENT_ID", id).put("NAME", "Taken Cup").put("PLAYERS_PER_TEAM", "11"));
        // The refusal comes back as XSCStatus 1 with a message, and the name in the row is
        // unchanged.
        assertEquals(1, answer.getInt("XSCStatus"));
        assertEquals("Only the organiser can change this tournament", answer.getString("XSCMessage"));
        assertEquals("Estuary Cup", TournamentRows.tournament(id).getString("NAME"));
    }

    @Test
    public void theHubShowsNoNotificationBadgeWithoutNotifications() throws Exception {
        JSONObject me = TRun.organiser("9310000039");
        int id = TRun.tournament(me, "Cove Cup", 4, 11.6, 92.7);
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentManageFrag hub = hub(dashboard, id);
        // The badge is expected to be hidden while the tournament has no notifications.
        assertTrue("the badge shows with no notifications", AppRun.pumpUntil(() -> hub.notificationsCount.getVisibility() == android.view.View.GONE));
    }

    /** The organiser's hub, as the create wizard's success page opens it. */
    static TournamentManageFrag hub(TabbedDashboardActivity dashboard, int id) throws Exception {
        // Passes the id as a string, with the "admin" role.
        dashboard.onEntryFeesSet("" + id, "admin");
        TournamentManageFrag hub = TRun.shown(TRun.manager(dashboard), "myTabbedDashboard", TournamentManageFrag.class);
        TextView name = hub.getView().findViewById(R.id.tournament_name);
        // Waits until the header shows a name, so callers start after the hub has loaded its data.
        AppRun.pumpUntil(() -> name.getText().length() > 0);
        return hub;
    }

    /** The fixture count dialog, from the organiser's hub's menu. */
    private static TournamentEditFixtureCountDialog countDialog(TabbedDashboardActivity dashboard, int id) throws Exception {
        // Opens a fresh hub each time and then shows the dialog tagged "hai".
        menu(hub(dashboard, id), R.id.edit_fixture_account);
        return TRun.shown(TRun.manager(dashboard), "hai", TournamentEditFixtureCountDialog.class);
    }

    /** The hub's three-dot menu, and the item picked from it (the menu's listener gets the item the popup shows). */
    static void menu(TournamentManageFrag hub, int item) throws Exception {
        TRun.tap(hub, R.id.three_dot_menu);
        // Builds a separate PopupMenu from the same menu resource and passes the found item
        // straight to a new ManageMenuListener. The test does not click a line of the popup that
        // the tap shows.
        PopupMenu popup = new PopupMenu(hub.getContext(), hub.getView());
        popup.getMenuInflater().inflate(R.menu.tournament_menu_option, popup.getMenu());
        new ManageMenuListener(hub).onMenuItemClick(popup.getMenu().findItem(item));
        // The condition is always true, so this call does not wait for any state.
        AppRun.pumpUntil(() -> true);
    }
}

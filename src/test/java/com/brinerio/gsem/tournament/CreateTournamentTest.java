/*
 * Walks the tournament-creation wizard page by page in Robolectric, then reads the created row
 * back from the server tables. The wizard is a TournamentParentFragment shown under the tag
 * "bottomsheet dialog". Each page is found in its container with TRun.step and filled through
 * TRun's type, pick and tap helpers, and the next page appears only once the current one accepts
 * its input. Several tests assert the toast shown on bad input before correcting it. toWherePage
 * and toOversPage replay the early pages so later tests start midway, and choose answers whichever
 * date picker the last tap opened.
 */
package com.brinerio.gsem.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** An organiser creates a tournament from the drawer; each page's input reaches Tournament/create-tournament. */
@RunWith(RobolectricTestRunner.class)
public class CreateTournamentTest {

    @Test
    public void organiserCreatesATournamentThroughTheWizard() throws Exception {
        // me keeps the DEVICE_KEY that later direct posts need and the USER_ID the created row
        // must carry.
        JSONObject me = TRun.organiser("9310000001");
        TabbedDashboardActivity dashboard = TRun.dashboard();
        ((android.support.design.widget.NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.tournament_create).performClick();
        TournamentParentFragment wizard = TRun.shown(TRun.manager(dashboard), "bottomsheet dialog", TournamentParentFragment.class);

        TournamentCreateFragment create = TRun.step(wizard, TournamentCreateFragment.class);
        // The first page's card shows only after pending work runs, so the test waits for it;
        // tapping next with an empty name must then be refused with a toast.
        AppRun.pumpUntil(() -> create.card.getVisibility() == android.view.View.VISIBLE);
        TRun.tap(create, R.id.txtCreateNext);
        assertEquals("Enter the tournament name", TRun.toast());
        // The test expects the picker dialog straight after the image tap, which is why both
        // permissions are granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TRun.tap(create, R.id.imgTournamentImage);
        android.support.v7.app.AlertDialog picker = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is followed by a started activity that the test answers as a camera would, with a
        // 60 by 40 bitmap in the data extra; that image is what the IMAGE_SIZE check below relies
        // on.
        picker.getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)));
        // The padded name checks trimming: "  Monsoon Cup " must reach the server as "Monsoon
        // Cup".
        TRun.type(create, R.id.edtTournamentName, "  Monsoon Cup ");
        TRun.tap(create, R.id.txtCreateNext);

        TournamentTypeChooseFragment type = TRun.step(wizard, TournamentTypeChooseFragment.class);
        // Spinner positions are checked against the values sent at the end; typeSpinner position 3
        // is expected to arrive as TOURNAMENT_TYPE 3.
        TRun.pick(type, R.id.typeSpinner, 3);
        TRun.pick(type, R.id.tournament_level_Spinner, 1);
        TRun.tap(type, R.id.txtTmTypeNext);

        TournamentWhenFragment when = TRun.step(wizard, TournamentWhenFragment.class);
        TRun.tap(when, R.id.txtTournamentDateNext);
        // Next with no dates is refused first; each date tap then opens a DatePickerDialog that
        // choose answers.
        assertEquals("Please Enter Your Start Date and End Date details", TRun.toast());
        TRun.tap(when, R.id.txtTournamentStartDate);
        // DatePickerDialog months are zero-based, so month 2 is March: choose(2030, 2, 10) yields
        // START_DATE 2030-03-10, and the end date becomes 2030-03-14.
        choose(2030, 2, 10);
        TRun.tap(when, R.id.txtTournamentEndDate);
        choose(2030, 2, 14);
        TRun.tap(when, R.id.txtTournamentDateNext);

        TournamentWhereFragment where = TRun.step(wizard, TournamentWhereFragment.class);
        // The ground is added on the server first so the place result can carry its real id as
        // GROUNDID; For set to Match marks it as the main ground.
        int ground = AppRun.post("Ground", "add-ground", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                .put("ADDRESS", "Marine Drive Ground").put("LATITUDE", 11.62).put("LONGITUDE", 92.72)).getInt("XSCData");
        TRun.tap(where, R.id.txtTournamentLocation);
        Intent place = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(place, Activity.RESULT_OK, new Intent().putExtra("For", "Match")
                .putExtra("DATA", "Marine Drive Ground").putExtra("LAT", 11.62).putExtra("LNG", 92.72).putExtra("GROUNDID", "" + ground));
        TRun.tap(where, R.id.txtTournamentPlaceNext);

        TournamentTeamCount count = TRun.step(wizard, TournamentTeamCount.class);
        // Position 2 of the team count spinner is expected to give NO_OF_TEAMS 8 and the hub's "0
        // / 8". Next is tapped before any player count is typed, and the test carries on from the
        // same page; 20 then draws "Maximum player is 16" before 8 is accepted.
        TRun.pick(count, R.id.team_count_spinner, 2);
        TRun.tap(count, R.id.txtTmNext);
        TRun.type(count, R.id.edtTmPlayerCount, "20");
        TRun.tap(count, R.id.txtTmNext);
        assertEquals("Maximum player is 16", TRun.toast());
        TRun.type(count, R.id.edtTmPlayerCount, "8");
        TRun.tap(count, R.id.txtTmNext);

        TournamentBallTypeChooseFragment ball = TRun.step(wizard, TournamentBallTypeChooseFragment.class);
        TRun.pick(ball, R.id.typeSpinner, 2);
        TRun.tap(ball, R.id.txtTmTypeNext);

        FragmentTournamentOver overs = TRun.step(wizard, FragmentTournamentOver.class);
        // 2 overs is below the minimum and gets "atleast 3 over need"; 12 is then accepted and
        // comes back as NO_OF_OVERS 12.
        TRun.type(overs, R.id.edtTmMatchOvers, "2");
        TRun.tap(overs, R.id.txtTmOverNext);
        assertEquals("atleast 3 over need", TRun.toast());
        TRun.type(overs, R.id.edtTmMatchOvers, "12");
        TRun.tap(overs, R.id.txtTmOverNext);

        TournamentSetRulesFragment rules = TRun.step(wizard, TournamentSetRulesFragment.class);
        // The rules page loads its rules before next can send them; the wait for three selected
        // rules matches the three RULE_ID entries checked below.
        AppRun.pumpUntil(() -> rules.selectedRules.size() == 3);
        TRun.tap(rules, R.id.txtTournamentNxt);

        TournamentCreateSuccessfulFrag done = TRun.step(wizard, TournamentCreateSuccessfulFrag.class);
        // The last tournaments row is the one this wizard created, read once the success page is
        // shown.
        JSONObject made = AppRun.server().table("tournaments").get(AppRun.server().table("tournaments").size() - 1);
        assertEquals("Monsoon Cup", made.getString("NAME"));
        assertEquals(me.getInt("USER_ID"), made.getInt("USER_ID"));
        assertTrue("no logo part", made.getInt("IMAGE_SIZE") > 0);
        assertEquals(3, made.getInt("TOURNAMENT_TYPE"));
        // KnockOut and Hard Tennis ball are the stored values the chosen spinner positions are
        // expected to send.
        assertEquals("KnockOut", made.getString("MATCH_FIXTURE_TYPE"));
        assertEquals("2030-03-10", made.getString("START_DATE"));
        assertEquals("2030-03-14", made.getString("END_DATE"));
        assertEquals("Marine Drive Ground", made.getString("ADDRESS"));
        assertEquals(8, made.getInt("NO_OF_TEAMS"));
        assertEquals(8, made.getInt("PLAYERS_PER_TEAM"));
        assertEquals("Hard Tennis ball", made.getString("BALL_TYPE"));
        assertEquals(12, made.getInt("NO_OF_OVERS"));
        assertEquals(3, made.getJSONArray("RULE_ID").length());

        // the success page leads to the new tournament's hub
        TRun.tap(done, R.id.go_to_manage_tournament);
        TournamentManageFrag hub = TRun.shown(TRun.manager(dashboard), "myTabbedDashboard", TournamentManageFrag.class);
        android.widget.TextView name = hub.getView().findViewById(R.id.tournament_name);
        // The hub fills in its name after loading, so the wait on a non-empty name comes before
        // the comparisons.
        AppRun.pumpUntil(() -> name.getText().length() > 0);
        // Prints the dashboard's description to the test output, for reading when an assertion
        // below fails.
        System.out.println("hub: " + AppRun.describe(dashboard));
        assertEquals("Monsoon Cup", name.getText().toString());
        // "0 / 8" is joined teams over the eight teams set in the wizard, since no team has joined
        // yet.
        assertEquals("0 / 8", ((android.widget.TextView) hub.getView().findViewById(R.id.no_of_team_joined)).getText().toString());
        // the last tab: about the app, as Tournament/get-app-details answers
        hub.viewPager.setCurrentItem(hub.viewPager.getAdapter().getCount() - 1);
        AboutFragment about = TRun.find(hub.getChildFragmentManager(), AboutFragment.class);
        // The About tab loads its heading from the server; the expected title is fetched by
        // posting Tournament/get-app-details directly and taking APP_TITLE_MSG from the first
        // XSCData entry.
        AppRun.pumpUntil(() -> about.aboutHeading.getText().length() > 0);
        String title = AppRun.post("Tournament", "get-app-details", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")))
                .getJSONArray("XSCData").getJSONObject(0).getString("APP_TITLE_MSG");
        assertEquals(title, about.aboutHeading.getText().toString());
    }

    @Test
    public void extraGroundsAreAddedAndAReturnToTheWherePageKeepsTheGroundsPlace() throws Exception {
        TRun.organiser("9310000002");
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentParentFragment wizard = toWherePage(dashboard);

        // an extra ground, picked before the main one
        TournamentWhereFragment where = TRun.step(wizard, TournamentWhereFragment.class);
        // An extra ground comes back with For set to MoreLocation and GROUNDID 77; the pump lets
        // the result be handled before its id is looked for in selectedLocationIds.
        TRun.tap(where, R.id.add_multiple_ground_location);
        Intent extra = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(extra, Activity.RESULT_OK, new Intent().putExtra("For", "MoreLocation")
                .putExtra("DATA", "Harbour Nets").putExtra("LAT", 11.65).putExtra("LNG", 92.75).putExtra("GROUNDID", "77"));
        AppRun.pumpUntil(() -> true);
        assertTrue(where.selectedLocationIds.contains("77"));

        // The main ground comes back with For set to Match and GROUNDID 78, which is kept apart
        // from the extra ground's 77.
        TRun.tap(where, R.id.txtTournamentLocation);
        Intent place = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(place, Activity.RESULT_OK, new Intent().putExtra("For", "Match")
                .putExtra("DATA", "Harbour Ground").putExtra("LAT", 11.62).putExtra("LNG", 92.72).putExtra("GROUNDID", "78"));
        TRun.tap(where, R.id.txtTournamentPlaceNext);
        TRun.step(wizard, TournamentTeamCount.class);

        // back to the where page, and on again: the ground is posted where it is
        wizard.getDialog().onBackPressed();
        // Back in the dialog returns the wizard to the where page. grounds is read again inside
        // the wait below, so comparing against its size now reveals the row the second next adds.
        TournamentWhereFragment again = TRun.step(wizard, TournamentWhereFragment.class);
        java.util.List<JSONObject> grounds = AppRun.server().table("grounds");
        int before = grounds.size();
        TRun.tap(again, R.id.txtTournamentPlaceNext);
        TRun.step(wizard, TournamentTeamCount.class);
        AppRun.pumpUntil(() -> grounds.size() > before);
        // The newest grounds row must carry the main ground's address and coordinates, compared to
        // within 0.0001.
        JSONObject posted = grounds.get(grounds.size() - 1);
        assertEquals("Harbour Ground", posted.getString("ADDRESS"));
        assertEquals(11.62, posted.getDouble("LATITUDE"), 0.0001);
        assertEquals(92.72, posted.getDouble("LONGITUDE"), 0.0001);
    }

    @Test
    public void anOverCountTooLongForANumberGetsTheMaximumMessage() throws Exception {
        TRun.organiser("9310000002");
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentParentFragment wizard = toOversPage(dashboard);

        // a digit string longer than an int holds is past the maximum, not a crash
        FragmentTournamentOver overs = TRun.step(wizard, FragmentTournamentOver.class);
        // 99999999999 has eleven digits, past the int maximum of 2147483647, so it must be treated
        // as too large and draw the 50-over message rather than fail to parse.
        TRun.type(overs, R.id.edtTmMatchOvers, "99999999999");
        TRun.tap(overs, R.id.txtTmOverNext);
        assertEquals("maximum 50 over only", TRun.toast());
    }

    @Test
    public void aCreateTheServerRefusesShowsItsMessageAndNoSuccessPage() throws Exception {
        JSONObject me = TRun.organiser("9310000003");
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentParentFragment wizard = toOversPage(dashboard);
        FragmentTournamentOver overs = TRun.step(wizard, FragmentTournamentOver.class);
        TRun.type(overs, R.id.edtTmMatchOvers, "12");
        TRun.tap(overs, R.id.txtTmOverNext);
        TournamentSetRulesFragment rules = TRun.step(wizard, TournamentSetRulesFragment.class);
        AppRun.pumpUntil(() -> rules.selectedRules.size() == 3);

        // signed out on another phone meanwhile: the server refuses the create, and nothing is updated in its place
        AppRun.post("AA", "logout", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")));
        // With the device key logged out, the create request is expected to be refused with
        // "Invalid request.".
        TRun.tap(rules, R.id.txtTournamentNxt);
        AppRun.pumpUntil(() -> "Invalid request.".equals(TRun.toast()));
        assertEquals("Invalid request.", TRun.toast());
        // The container still holds the rules page, so a refused create never moves the wizard on
        // to the success page.
        assertTrue(wizard.getChildFragmentManager().findFragmentById(R.id.container) instanceof TournamentSetRulesFragment);
    }

    /** Opens the create wizard from the drawer and fills its pages up to the where page. */
    private static TournamentParentFragment toWherePage(TabbedDashboardActivity dashboard) throws Exception {
        ((android.support.design.widget.NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.tournament_create).performClick();
        TournamentParentFragment wizard = TRun.shown(TRun.manager(dashboard), "bottomsheet dialog", TournamentParentFragment.class);
        TournamentCreateFragment create = TRun.step(wizard, TournamentCreateFragment.class);
        AppRun.pumpUntil(() -> create.card.getVisibility() == android.view.View.VISIBLE);
        // Only the name is filled on the first page; this walk never sets a logo.
        TRun.type(create, R.id.edtTournamentName, "Harbour Cup");
        TRun.tap(create, R.id.txtCreateNext);
        TournamentTypeChooseFragment type = TRun.step(wizard, TournamentTypeChooseFragment.class);
        TRun.pick(type, R.id.typeSpinner, 3);
        TRun.pick(type, R.id.tournament_level_Spinner, 1);
        TRun.tap(type, R.id.txtTmTypeNext);
        TournamentWhenFragment when = TRun.step(wizard, TournamentWhenFragment.class);
        TRun.tap(when, R.id.txtTournamentStartDate);
        choose(2030, 2, 10);
        TRun.tap(when, R.id.txtTournamentEndDate);
        choose(2030, 2, 14);
        TRun.tap(when, R.id.txtTournamentDateNext);
        return wizard;
    }

    /** Goes on from the where page (a ground picked) through the team count and ball type pages to the overs page. */
    private static TournamentParentFragment toOversPage(TabbedDashboardActivity dashboard) throws Exception {
        TournamentParentFragment wizard = toWherePage(dashboard);
        TournamentWhereFragment where = TRun.step(wizard, TournamentWhereFragment.class);
        TRun.tap(where, R.id.txtTournamentLocation);
        Intent place = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        // GROUNDID 0 is passed here instead of an id from add-ground; the tests that start from
        // these pages never check the ground.
        shadowOf(dashboard).receiveResult(place, Activity.RESULT_OK, new Intent().putExtra("For", "Match")
                .putExtra("DATA", "Harbour Ground").putExtra("LAT", 11.62).putExtra("LNG", 92.72).putExtra("GROUNDID", "0"));
        TRun.tap(where, R.id.txtTournamentPlaceNext);
        TournamentTeamCount count = TRun.step(wizard, TournamentTeamCount.class);
        // Team count position 2 and player count 8 repeat the values the full wizard test sends,
        // so this page accepts them on the first tap.
        TRun.pick(count, R.id.team_count_spinner, 2);
        TRun.type(count, R.id.edtTmPlayerCount, "8");
        TRun.tap(count, R.id.txtTmNext);
        TournamentBallTypeChooseFragment ball = TRun.step(wizard, TournamentBallTypeChooseFragment.class);
        TRun.pick(ball, R.id.typeSpinner, 2);
        TRun.tap(ball, R.id.txtTmTypeNext);
        return wizard;
    }

    /**
     * Answers the date picker the last tap opened: it sets the date, presses the positive button
     * and waits until the dialog has closed, so the next tap opens a fresh picker.
     */
    private static void choose(int year, int month, int day) throws Exception {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pumpUntil(() -> !picker.isShowing());
    }
}

/*
 * Tests walk the dashboard's create-match sheet one step at a time: date, place, player count,
 * player choice, confirm and success. Each test then reads the last rows of the server's matches
 * and match_teams tables to see what was sent. The tests also cover the refusal toasts for a
 * missing place and too few players. Another checks that picking today's date clears a time
 * already chosen. One checks that emptying the player search leaves no stale results, and one that
 * stepping back and on again keeps the chosen place. The helpers chain as
 * sixPlayers(placePicked(withTeam(...))): each one takes what the previous one returns and
 * continues the flow from there.
 */
package com.brinerio.gsem.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.onboarding.CreateMatchSuccessFragment;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.onboarding.Screens;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's create-match sheet: when → where → how many → who → confirm → Match/create-match-new. */
@RunWith(RobolectricTestRunner.class)
public class CreateMatchTest {

    @Test
    public void createMatchSheetCreatesAMatchWithMyTeam() throws Exception {
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000171");
        JSONObject me = AppRun.server().userByMobile("9100000171");
        // The team is created through the server with this user's DEVICE_KEY, which gives the
        // confirm step a team to show.
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                .put("TEAM_NAME", "Harbour Hawks").put("ADDRESS", "Harbour").put("LATITUDE", 9.9).put("LONGITUDE", 76.2))
                .getJSONObject("XSCData").getInt("TEAM_ID");
        // A guest on the team gives the choose-players step someone to pick. Its PLAYER_ID is
        // looked for in the match_teams row at the end.
        int guestId = AppRun.post("Team", "add-guest-player-from-client-app", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                .put("FULL_NAME", "Mate One").put("MOBILE_NUMBER", "9100099171").put("TEAM_ID", teamId + ""))
                .getJSONObject("XSCData").getInt("PLAYER_ID");

        dashboard.openCreateMatchSheet();
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "bottomsheet dialog", OnboardingFragment.class);

        WhenMatchFragment when = Screens.step(sheet, WhenMatchFragment.class);
        // The tap opens a DatePickerDialog, which getLatestDialog then returns.
        Screens.tap(when, R.id.matchDate);
        Calendar later = Calendar.getInstance();
        // A date two days ahead is in the future whatever the current time is.
        later.add(Calendar.DATE, 2);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DATE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the picker to close lets the chosen date settle before Next is tapped.
        AppRun.pumpUntil(() -> !picker.isShowing());
        Screens.tap(when, R.id.btnNext);

        WhereMatchFragment where = Screens.step(sheet, WhereMatchFragment.class);
        // Next without a place is refused with a toast, and the sheet stays on this step.
        Screens.tap(where, R.id.btnNext);
        assertEquals("Please select match location", Screens.toast());
        Screens.tap(where, R.id.matchLocation);
        // The place picker is started for a result. Its intent is answered with RESULT_OK and the
        // extras DATA, LAT, LNG and GROUNDID, which end up in the match row as ADDRESS, LATITUDE,
        // LONGITUDE and GROUND_ID.
        Intent place = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(place, Activity.RESULT_OK,
                new Intent().putExtra("DATA", "Marine Ground").putExtra("LAT", 9.97).putExtra("LNG", 76.28).putExtra("GROUNDID", 0));
        Screens.tap(where, R.id.btnNext);

        MatchPlayersCountNew count = Screens.step(sheet, MatchPlayersCountNew.class);
        // Two is below the minimum of three, so the toast appears and the step is not left.
        Screens.type(count, R.id.playersCount, "2");
        Screens.tap(count, R.id.nextStep);
        assertEquals("Need atleast 3 players to continue", Screens.toast());
        // Six clears the minimum, and the same field is typed over.
        Screens.type(count, R.id.playersCount, "6");
        Screens.tap(count, R.id.nextStep);

        ChooseMatchPlayers choose = Screens.step(sheet, ChooseMatchPlayers.class);
        // Tapping the trnmt_player view of row 0 selects the first player listed.
        Screens.tapRow(choose.getView().findViewById(R.id.choosePlayerRecycler), 0, R.id.trnmt_player);
        Screens.tap(choose, R.id.nextBtn);

        ConfirmProceedFrag confirm = Screens.step(sheet, ConfirmProceedFrag.class);
        android.widget.TextView teamName = confirm.getView().findViewById(R.id.team_autocompletetext);
        // The confirm step fills the team name asynchronously, so the test waits for it before
        // comparing.
        AppRun.pumpUntil(() -> teamName.getText().length() > 0);
        assertEquals("Harbour Hawks", teamName.getText().toString());
        Screens.tap(confirm, R.id.txtTmConfirmNxt);

        Screens.step(sheet, CreateMatchSuccessFragment.class);
        JSONObject match = AppRun.server().table("matches").get(AppRun.server().table("matches").size() - 1);
        assertEquals("Marine Ground", match.getString("ADDRESS"));
        // The date is stored as year/month/day without padding, and Calendar's 0-based month is
        // shifted by one; for example, 5 March 2030 is expected as "2030/3/5".
        assertEquals(later.get(Calendar.YEAR) + "/" + (later.get(Calendar.MONTH) + 1) + "/" + later.get(Calendar.DATE), match.getString("MATCH_DATE"));
        // TOTAL_PLAYERS is the count typed at the players step.
        assertEquals(6, match.getInt("TOTAL_PLAYERS"));
        JSONObject side = AppRun.server().table("match_teams").get(AppRun.server().table("match_teams").size() - 1);
        assertEquals(teamId, side.getInt("TEAM_ID"));
        // The PLAYERS array is searched as text for the guest's id, so the check does not depend
        // on whether ids are stored as numbers or strings. The array itself is the failure
        // message.
        assertTrue(side.getJSONArray("PLAYERS").toString(), side.getJSONArray("PLAYERS").toString().contains("" + guestId));
    }

    @Test
    public void pickingTodayAfterATimeDoesNotKeepShowingThatTime() throws Exception {
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000172");
        dashboard.openCreateMatchSheet();
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "bottomsheet dialog", OnboardingFragment.class);
        WhenMatchFragment when = Screens.step(sheet, WhenMatchFragment.class);

        Screens.tap(when, R.id.matchTime);
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 18:30 is expected back in 12-hour form as "6:30 PM".
        clock.updateTime(18, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pumpUntil(() -> !clock.isShowing());
        assertEquals("6:30 PM", when.matchTime.getText().toString());

        // picking today sets the stored time back to 00:00, so the time shown goes too
        Screens.tap(when, R.id.matchDate);
        Calendar today = Calendar.getInstance();
        // Only the date fields of this calendar go to the picker, so it is set to today's date
        // unless the added minute crosses midnight.
        today.add(Calendar.MINUTE, 1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pumpUntil(() -> !picker.isShowing());
        // An empty field shows that the earlier time was cleared.
        assertEquals("", when.matchTime.getText().toString());
    }

    @Test
    public void clearingThePlayerSearchDropsTheSearchStillPending() throws Exception {
        // Two mates give the player search two names to tell apart.
        TabbedDashboardActivity dashboard = withTeam("9100000173", "Quay Kites", "Quay", "Mate Vinu", "Mate Wren");
        ChooseMatchPlayers choose = sixPlayers(placePicked(dashboard, "Quay Ground", 0));
        // Waiting until the unfiltered results include the second mate shows the list has loaded
        // before the clearing check runs.
        assertTrue(AppRun.pumpUntil(() -> choose.searchResults.stream().anyMatch(p -> "Mate Wren".equals(p.getFullName()))));

        // The helper gets the endpoint, its search field SEARCH_KEY, the search box, a query, and
        // the condition that must hold at the end: choose.searchResults is empty.
        AppRun.clearWhileTheEmptySearchWaits("Match/get-own-team-players", "SEARCH_KEY", choose.getView().findViewById(R.id.cPlayerEdTxt), "Mate Vinu", choose.searchResults::isEmpty);
    }

    @Test
    public void goingBackToThePlaceAndOnKeepsItsCoordinatesAndGround() throws Exception {
        // Ground id 14 differs from the 0 used in the other tests, so the GROUND_ID check below
        // proves the picked value was kept.
        OnboardingFragment sheet = placePicked(withTeam("9100000174", "Dock Larks", "Dock", "Mate Yann"), "Dock Ground", 14);
        // This confirms the sheet reached the count step before the back press.
        Screens.step(sheet, MatchPlayersCountNew.class);
        // back to the place step, and on again without picking another place
        sheet.getDialog().onBackPressed();
        Screens.tap(Screens.step(sheet, WhereMatchFragment.class), R.id.btnNext);
        ChooseMatchPlayers choose = sixPlayers(sheet);
        // The first player is selected so the confirm step can be reached.
        Screens.tapRow(choose.getView().findViewById(R.id.choosePlayerRecycler), 0, R.id.trnmt_player);
        Screens.tap(choose, R.id.nextBtn);
        ConfirmProceedFrag confirm = Screens.step(sheet, ConfirmProceedFrag.class);
        AppRun.pumpUntil(() -> ((android.widget.TextView) confirm.getView().findViewById(R.id.team_autocompletetext)).getText().length() > 0);
        Screens.tap(confirm, R.id.txtTmConfirmNxt);

        Screens.step(sheet, CreateMatchSuccessFragment.class);
        JSONObject match = AppRun.server().table("matches").get(AppRun.server().table("matches").size() - 1);
        assertEquals("Dock Ground", match.getString("ADDRESS"));
        // A delta of 0 demands exactly the 9.97 and 76.28 that placePicked sent as LAT and LNG.
        assertEquals(9.97, match.getDouble("LATITUDE"), 0);
        assertEquals(76.28, match.getDouble("LONGITUDE"), 0);
        // 14 is the GROUNDID extra given to the place picker's result.
        assertEquals(14, match.getInt("GROUND_ID"));
    }

    /** The dashboard of the user with this mobile, who has created the team here and added the mates to it as guests (each a mobile of its own). */
    private TabbedDashboardActivity withTeam(String mobile, String teamName, String address, String... mates) throws Exception {
        TabbedDashboardActivity dashboard = Screens.dashboard(mobile);
        JSONObject me = AppRun.server().userByMobile(mobile);
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                .put("TEAM_NAME", teamName).put("ADDRESS", address).put("LATITUDE", 9.9).put("LONGITUDE", 76.2)).getJSONObject("XSCData").getInt("TEAM_ID");
        // Each mate gets a ten-digit mobile built from the owner's last four digits and the mate's
        // index; for mobile 9100000173, substring(6) is "0173", so the mates are 9100901730 and
        // 9100901731.
        for (int i = 0; i < mates.length; i++) AppRun.post("Team", "add-guest-player-from-client-app", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                .put("FULL_NAME", mates[i]).put("MOBILE_NUMBER", "91009" + mobile.substring(6) + i).put("TEAM_ID", teamId + ""));
        return dashboard;
    }

    /** The sheet's players-count step, six typed and next tapped: the step that picks who plays. */
    private ChooseMatchPlayers sixPlayers(OnboardingFragment sheet) throws Exception {
        MatchPlayersCountNew count = Screens.step(sheet, MatchPlayersCountNew.class);
        // Six clears the count step's minimum of three, so the sheet moves on to choosing players.
        Screens.type(count, R.id.playersCount, "6");
        Screens.tap(count, R.id.nextStep);
        return Screens.step(sheet, ChooseMatchPlayers.class);
    }

    /** The dashboard's create-match sheet, a day two days ahead picked, a place picked and next tapped. */
    private OnboardingFragment placePicked(TabbedDashboardActivity dashboard, String ground, int groundId) throws Exception {
        dashboard.openCreateMatchSheet();
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "bottomsheet dialog", OnboardingFragment.class);
        WhenMatchFragment when = Screens.step(sheet, WhenMatchFragment.class);
        Screens.tap(when, R.id.matchDate);
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 2);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DATE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pumpUntil(() -> !picker.isShowing());
        Screens.tap(when, R.id.btnNext);
        WhereMatchFragment where = Screens.step(sheet, WhereMatchFragment.class);
        Screens.tap(where, R.id.matchLocation);
        // GROUNDID is passed through from the caller, so tests can check which ground id is
        // stored.
        shadowOf(dashboard).receiveResult(shadowOf(dashboard).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("DATA", ground).putExtra("LAT", 9.97).putExtra("LNG", 76.28).putExtra("GROUNDID", groundId));
        Screens.tap(where, R.id.btnNext);
        return sheet;
    }
}

/*
 * Robolectric tests of the open-match sheet and the map marker's match list. Helpers create a
 * captain, a team, optionally a ground, and an open match through server posts, returning the ids
 * from each answer's XSCData. The sheet is reached either by starting the tabbed dashboard with
 * notification extras or by calling the dashboard's feed action as the map marker does; tests then
 * join, exit, edit or challenge and check both the views and the server's matches and match_teams
 * rows via teamAPlayers.
 */
package com.brinerio.gsem.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.cricspace.DashboardFragment;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.match.EditMatchDialogFragment;
import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.dya.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An open match's sheet, opened from its notification (the dashboard with page 125) or
 * from the open-match marker's list; join it, or challenge it with my team.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenMatchTest {

    /** A captain's team and an open match of it for the given players a side. */
    static int openMatch(String mobile, String captain, String team, int players) throws Exception {
        // Passes a ground id of 0 for matches that need no ground of their own.
        return openMatch(mobile, captain, team, players, 0);
    }

    static int openMatch(String mobile, String captain, String team, int players, int groundId) throws Exception {
        // The host becomes the last user named, so a sheet opened straight after runs as the host.
        JSONObject host = DashRun.user(mobile, captain);
        int teamId = DashRun.team(host, team);
        JSONObject answer = AppRun.post("Match", "create-match", new JSONObject().put("DEVICE_KEY", host.getString("DEVICE_KEY"))
                .put("TEAM_ID", teamId).put("MATCH_DATE", "2027/1/20").put("MATCH_TIME", "7:30 AM").put("ADDRESS", "Wankhede Nets")
                .put("TOTAL_PLAYERS", players).put("GROUND_ID", groundId));
        // XSCData of the create-match answer is the new match's id, which every caller uses.
        return answer.getInt("XSCData");
    }

    /** The app running, then the match's notification tapped: it starts the dashboard with page 125 and the match id. */
    static MatchDetailsViewFragment openFromNotification(int matchId) throws Exception {
        // The dashboard is started first, then a second dashboard is built from the notification
        // intent.
        DashRun.dashboard();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), TabbedDashboardActivity.class).putExtra("NOTIFICATION_TYPE", "push")
                .putExtra("page_type", 125).putExtra("match_id", matchId);
        // setup() takes the activity through its start so the intent's page 125 can open the match
        // sheet.
        FragmentActivity dashboard = Robolectric.buildActivity(TabbedDashboardActivity.class, push).setup().get();
        MatchDetailsViewFragment sheet = DashRun.shown(dashboard, MatchDetailsViewFragment.class);
        // bottomLay is checked for null before its visibility because it may not be assigned until
        // the match data arrives.
        assertTrue(AppRun.pumpUntil(() -> sheet.bottomLay != null && sheet.bottomLay.getVisibility() == View.VISIBLE
                && sheet.availablePlayer.getText().length() > 0));
        return sheet;
    }

    static JSONArray teamAPlayers(int matchId) throws Exception {
        JSONObject match = null;
        // The last row with this MATCH_ID wins; if none matches, match stays null and the next
        // loop throws.
        for (JSONObject row : DashboardActionsView.rows(AppRun.server(), "matches")) {
            if (row.getInt("MATCH_ID") == matchId) match = row;
        }
        for (JSONObject side : DashboardActionsView.rows(AppRun.server(), "match_teams")) {
            // Team A is the side whose MATCH_TEAM_ID equals the match's MATCH_TEAM_A_ID; its
            // PLAYERS array holds the user ids.
            if (side.getInt("MATCH_TEAM_ID") == match.getInt("MATCH_TEAM_A_ID")) return side.getJSONArray("PLAYERS");
        }
        // Null when no side matches, which fails any caller that reads from it.
        return null;
    }

    @Test
    public void joiningAnOpenMatchFromItsSheetAddsMeToTheSide() throws Exception {
        int matchId = openMatch("9610000031", "Sanjay Patil", "Oval Eagles", 3);
        JSONObject me = DashRun.user("9610000032", "Arjun Mehta");
        MatchDetailsViewFragment sheet = openFromNotification(matchId);
        // The host counts as the first player, so three a side reads "1/3".
        assertEquals("1/3", sheet.availablePlayer.getText().toString());
        assertEquals("Wankhede Nets", sheet.addressid.getText().toString());
        assertEquals(View.VISIBLE, sheet.btnJoinMatch.getVisibility());

        sheet.btnJoinMatch.performClick();
        assertTrue(AppRun.pumpUntil(() -> "Match joined successfully".equals(ShadowToast.getTextOfLatestToast())));
        // After joining, the button is made invisible rather than gone.
        assertEquals(View.INVISIBLE, sheet.btnJoinMatch.getVisibility());
        // The host is at index 0, so my id follows at index 1.
        assertEquals(me.getInt("USER_ID"), teamAPlayers(matchId).getInt(1));
    }

    @Test
    public void theHostsPencilOpensTheEditsAndANewPlayerCountIsKept() throws Exception {
        int matchId = openMatch("9610000057", "Vivek Iyer", "Vivek Vipers", 3);
        MatchDetailsViewFragment sheet = openFromNotification(matchId);
        // No user is named after the host, so the sheet runs as the host and shows the pencil; the
        // per-field edits stay hidden until it is tapped.
        assertEquals(View.VISIBLE, sheet.editMatch.getVisibility());
        assertEquals(View.GONE, sheet.totalEdit.getVisibility());

        sheet.editMatch.performClick();
        assertEquals(View.VISIBLE, sheet.venueEdit.getVisibility());
        assertEquals(View.VISIBLE, sheet.dateTimeEdit.getVisibility());
        sheet.totalEdit.performClick();
        EditMatchDialogFragment edit = DashRun.shown(sheet.getActivity(), EditMatchDialogFragment.class);
        // The dialog's layout is inflated after it is shown, so the test waits for the
        // playersCount field.
        assertTrue(AppRun.pumpUntil(() -> edit.getView() != null && edit.getView().findViewById(R.id.playersCount) != null));
        ((EditText) edit.getView().findViewById(R.id.playersCount)).setText("6");
        edit.getView().findViewById(R.id.nextStep).performClick();
        // The count's denominator follows the new total while the host still fills one place, so
        // "1/6".
        assertTrue(AppRun.pumpUntil(() -> "1/6".equals(sheet.availablePlayer.getText().toString())));
        for (JSONObject row : DashboardActionsView.rows(AppRun.server(), "matches")) {
            // The server's match row must hold the new total as well as the sheet.
            if (row.getInt("MATCH_ID") == matchId) assertEquals(6, row.getInt("TOTAL_PLAYERS"));
        }
    }

    @Test
    public void aNewDateAndTimeSeedTheNextEditOnADeviceInFrench() throws Exception {
        int matchId = openMatch("9610000058", "Rohit Kale", "Kale Kites", 3);
        MatchDetailsViewFragment sheet = openFromNotification(matchId);
        sheet.editMatch.performClick();
        sheet.dateTimeEdit.performClick();
        View when = whenStep(sheet);
        // the host moves the match to 7:30 PM two months on
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Two months ahead keeps the new date in the future whatever day the test runs.
        day.add(java.util.Calendar.MONTH, 2);
        when.findViewById(R.id.matchDate).performClick();
        // Tapping the date shows a DatePickerDialog, taken as the latest dialog shown.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Calendar months start at 0, as DatePickerDialog expects, so the month is passed
        // unchanged.
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pumpUntil(() -> true);
        when.findViewById(R.id.matchTime).performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // 19:30 on the 24-hour clock is shown by the sheet as "7:30 PM".
        time.updateTime(19, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pumpUntil(() -> true);
        when.findViewById(R.id.btnNext).performClick();
        assertTrue(AppRun.pumpUntil(() -> "7:30 PM".equals(sheet.timeTxt.getText().toString())));
        // the device speaks French when the host opens the edit again
        java.util.Locale locale = java.util.Locale.getDefault();
        // The default locale is changed only for the second edit, after the new date and time were
        // saved.
        java.util.Locale.setDefault(java.util.Locale.FRANCE);
        try {
            sheet.dateTimeEdit.performClick();
            View again = whenStep(sheet);
            // The date step is expected in day/month/year form with the month one-based, so a
            // Calendar MONTH of 2 shows as 3.
            assertEquals(day.get(java.util.Calendar.DAY_OF_MONTH) + "/" + (day.get(java.util.Calendar.MONTH) + 1) + "/" + day.get(java.util.Calendar.YEAR),
                    ((android.widget.TextView) again.findViewById(R.id.matchDate)).getText().toString());
        } finally {
            // Restoring the saved locale keeps French out of later tests.
            java.util.Locale.setDefault(locale);
        }
    }

    /** The date and time step of the edit dialog the pencil opened last. */
    static View whenStep(MatchDetailsViewFragment sheet) throws Exception {
        // editDialog is the dialog the pencil's latest tap opened; the step is the fragment in its
        // container.
        EditMatchDialogFragment edit = sheet.editDialog;
        // Added, found and inflated are each awaited, since the child fragment and its view appear
        // later than the dialog.
        assertTrue(AppRun.pumpUntil(() -> edit.isAdded() && edit.getChildFragmentManager().findFragmentById(R.id.container) != null
                && edit.getChildFragmentManager().findFragmentById(R.id.container).getView() != null));
        return edit.getChildFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void aFullMatchOffersNoJoin() throws Exception {
        // One place a side is filled by the host alone; the user named next views the sheet.
        int matchId = openMatch("9610000033", "Nikhil Rane", "Bay Blasters", 1);
        DashRun.user("9610000034", "Tarun Das");
        MatchDetailsViewFragment sheet = openFromNotification(matchId);
        assertEquals("1/1", sheet.availablePlayer.getText().toString());
        assertEquals(View.INVISIBLE, sheet.btnJoinMatch.getVisibility());
        // The side still holds only the host, so no join reached the server.
        assertEquals(1, teamAPlayers(matchId).length());
    }

    /** The open-match marker's list of the ground's matches, as the map shows it. */
    static MatchDetailsFragment markerList(int groundId, String address) throws Exception {
        FragmentActivity dashboard = (FragmentActivity) DashRun.dashboard();
        ((DashboardFragment.FeedActionListener) dashboard).onFeedAction(AppHelper.MAP_FRAGMENT_TAG, "open_match_marker",
                new JSONObject().put("addressId", String.valueOf(groundId)).put("address", address));
        return DashRun.shown(dashboard, MatchDetailsFragment.class);
    }

    /** A host's ground and an open match of four a side there, as the map's marker lists it. */
    static int[] matchOnGround(String mobile, String captain, String team, String address) throws Exception {
        JSONObject host = DashRun.user(mobile, captain);
        int groundId = AppRun.post("Ground", "add-ground", new JSONObject().put("DEVICE_KEY", host.getString("DEVICE_KEY"))
                .put("ADDRESS", address).put("LATITUDE", "19.02").put("LONGITUDE", "72.84")).getInt("XSCData");
        // The match id comes first and the ground id second, so callers read match[0] and
        // match[1].
        return new int[]{openMatch(mobile, captain, team, 4, groundId), groundId};
    }

    static String players(MatchDetailsFragment list) {
        // findViewByPosition gives null while row 0 is not laid out, and then an empty string lets
        // pumpUntil keep polling instead of throwing.
        View row = list.recyclerView.getLayoutManager().findViewByPosition(0);
        return row == null ? "" : DashRun.text(row, R.id.txtPlayers);
    }

    @Test
    public void joiningFromTheMarkersListCountsMeInItsRow() throws Exception {
        int[] match = matchOnGround("9610000037", "Vinod Kamat", "Kamat Kings", "Shivaji Park");
        JSONObject me = DashRun.user("9610000038", "Rohan Pai");
        MatchDetailsFragment list = markerList(match[1], "Shivaji Park");

        DashRun.row(list.recyclerView, 0).findViewById(R.id.btnJoinMatch).performClick();
        // the row reloads the match (Match/match-details) and shows the new count
        assertTrue(AppRun.pumpUntil(() -> "2/4 Players".equals(players(list))));
        assertEquals("Match joined successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(me.getInt("USER_ID"), teamAPlayers(match[0]).getInt(1));
    }

    @Test
    public void exitingFromTheMarkersListTakesMeOutOfTheSide() throws Exception {
        int[] match = matchOnGround("9610000039", "Sameer Naik", "Naik Knights", "Cross Maidan");
        JSONObject me = DashRun.user("9610000040", "Ajay Kini");
        AppRun.post("Match", "join-match", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("MATCH_ID", match[0]));
        MatchDetailsFragment list = markerList(match[1], "Cross Maidan");

        DashRun.row(list.recyclerView, 0).findViewById(R.id.btnExit).performClick();
        // Exiting asks for confirmation, given by the latest alert dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.pumpUntil(() -> "1/4 Players".equals(players(list))));
        // Only the host is left in team A's players.
        assertEquals(1, teamAPlayers(match[0]).length());
    }

    @Test
    public void aTeamAdminChallengesAnOpenMatchFoundOnTheMap() throws Exception {
        JSONObject host = DashRun.user("9610000035", "Harish Rawat");
        int groundId = AppRun.post("Ground", "add-ground", new JSONObject().put("DEVICE_KEY", host.getString("DEVICE_KEY"))
                .put("ADDRESS", "Azad Maidan").put("LATITUDE", "18.93").put("LONGITUDE", "72.83")).getInt("XSCData");
        // The host is named again for the match, with five a side at the new ground.
        int matchId = openMatch("9610000035", "Harish Rawat", "Rawat Rangers", 5, groundId);
        JSONObject me = DashRun.user("9610000036", "Ketan Shah");
        // My own team is what lets me challenge the match as its admin.
        DashRun.team(me, "Shah Sixers");
        FragmentActivity dashboard = (FragmentActivity) DashRun.dashboard();
        ((DashboardFragment.FeedActionListener) dashboard).onFeedAction(AppHelper.MAP_FRAGMENT_TAG, "open_match_marker",
                new JSONObject().put("addressId", String.valueOf(groundId)).put("address", "Azad Maidan"));
        MatchDetailsFragment list = DashRun.shown(dashboard, MatchDetailsFragment.class);
        View row = DashRun.row(list.recyclerView, 0);
        assertEquals("Rawat Rangers", DashRun.text(row, R.id.txtTeamOneName));

        // Tapping the row's card opens the full sheet for that match in the dashboard.
        row.findViewById(R.id.cardViewMatch).performClick();
        MatchDetailsViewFragment sheet = DashRun.shown(dashboard, MatchDetailsViewFragment.class);
        assertTrue(AppRun.pumpUntil(() -> sheet.availablePlayer.getText().length() > 0));
        assertEquals(matchId, sheet.detailsMatchId);
        sheet.challengeBtn.performClick();
        OnboardingFragment challenge = DashRun.shown(dashboard, OnboardingFragment.class);
        // The challenge opens OnboardingFragment with "challenge_team" and the match id as
        // arguments.
        assertEquals("challenge_team", challenge.getArguments().getString("param1"));
        assertEquals(matchId, challenge.getArguments().getInt("MATCHID"));
    }
}

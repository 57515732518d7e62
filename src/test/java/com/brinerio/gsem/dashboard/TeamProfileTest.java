/*
 * Robolectric tests of the team sheet that opens from search results. openTeam searches for a team
 * by name, clicks its row, stores the shown TeamDetailsFragment in the static sheet field and
 * returns the sheet's first card. Tests seed users, teams and requests through DashRun and direct
 * AppRun.post calls, then act on the card, accept each dialog with confirm, and check the server's
 * team_players table through request. Several tests call DashRun.user again with an earlier mobile
 * before opening the sheet, and their assertions expect the sheet to be seen as that account.
 */
package com.brinerio.gsem.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A team found in the search opens the team sheet; ask to join, take it back; the admin sees it. */
@RunWith(RobolectricTestRunner.class)
public class TeamProfileTest {
    /**
     * Reassigned by every openTeam call, so it refers only to the sheet from the latest call.
     */
    static TeamDetailsFragment sheet;

    static View openTeam(String name) throws Exception {
        SearchActivity search = DashRun.search(DashRun.dashboard());
        SearchFragment results = DashRun.shown(search, SearchFragment.class);
        results.searchParam.setText(name);
        // Waits for exactly one team whose name equals the query, so an earlier or broader list is
        // never clicked.
        assertTrue(AppRun.pumpUntil(() -> results.teams.size() == 1 && name.equals(results.teams.get(0).getTeamName())));
        DashRun.row(results.recycler_view_teams, 0).performClick();
        // The sheet is looked up in the same search activity, where the row click is expected to
        // show it.
        sheet = DashRun.shown(search, TeamDetailsFragment.class);
        return DashRun.row(sheet.teamRecyclerView, 0);
    }

    static void confirm() throws InterruptedException {
        // This takes the most recently shown dialog, so it must run right after the click that
        // raised it; if no dialog is showing, the getButton call fails.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static JSONObject request(int teamId, JSONObject user) throws Exception {
        // A row whose team and player ids both match is the user's request or membership for that
        // team.
        for (JSONObject row : DashboardActionsView.rows(AppRun.server(), "team_players")) {
            if (row.optInt("TEAM_ID") == teamId && row.optInt("PLAYER_ID") == user.getInt("USER_ID")) return row;
        }
        // Null means no row links the user to the team, which the tests read as a withdrawn
        // request or a completed exit.
        return null;
    }

    @Test
    public void askingToJoinATeamSendsTheRequestAndCancellingTakesItBack() throws Exception {
        // DashRun.team returns the new team's id, which is used later to find the request row.
        int teamId = DashRun.team(DashRun.user("9610000021", "Manoj Nair"), "Harbour Herons");
        JSONObject me = DashRun.user("9610000022", "Farhan Ali");
        View card = openTeam("Harbour Herons");
        assertEquals("Harbour Herons", DashRun.text(card, R.id.teamName));
        assertEquals(View.VISIBLE, card.findViewById(R.id.sendRequest).getVisibility());

        card.findViewById(R.id.sendRequest).performClick();
        confirm();
        // The request is answered asynchronously, so the test waits for the card to swap its send
        // button for the cancel button.
        assertTrue(AppRun.pumpUntil(() -> card.findViewById(R.id.cancelRequest).getVisibility() == View.VISIBLE));
        assertEquals("Requested", request(teamId, me).getString("STATUS"));

        card.findViewById(R.id.cancelRequest).performClick();
        confirm();
        assertTrue(AppRun.pumpUntil(() -> card.findViewById(R.id.sendRequest).getVisibility() == View.VISIBLE));
        // Cancelling removes the row entirely rather than changing its STATUS.
        assertNull(request(teamId, me));
    }

    @Test
    public void theTeamAdminSeesAPlayersRequestOnTheTeamSheet() throws Exception {
        JSONObject captain = DashRun.user("9610000023", "Rahul Bose");
        int teamId = DashRun.team(captain, "Lakeside Lions");
        JSONObject player = DashRun.user("9610000024", "Imran Khan");
        // The request is sent straight to the server with the player's device key, with no UI
        // involved.
        AppRun.post("Team", "send-request", new JSONObject().put("DEVICE_KEY", player.getString("DEVICE_KEY")).put("TEAM_ID", teamId));
        DashRun.user("9610000023", "Rahul Bose");
        View card = openTeam("Lakeside Lions");
        // For the team admin, the card's exit slot reads Requests instead of Exit.
        assertEquals("Requests", DashRun.text(card, R.id.exitTxt));

        card.findViewById(R.id.exitTeam).performClick();
        // For the admin, the same exitTeam control brings up the received requests, and its first
        // row is read without a wait.
        View request = DashRun.row(sheet.myTeamRequestsReceivedRecycler, 0);
        assertEquals("Imran Khan", DashRun.text(request, R.id.requestName));
    }

    @Test
    public void followingATeamCountsTheFollow() throws Exception {
        int teamId = DashRun.team(DashRun.user("9610000025", "Sameer Kale"), "Kale Knights");
        JSONObject me = DashRun.user("9610000026", "Zubin Mistry");
        View card = openTeam("Kale Knights");
        assertEquals("0", DashRun.text(card, R.id.followers));
        assertEquals("Follow", DashRun.text(card, R.id.followBtn));

        card.findViewById(R.id.followBtn).performClick();
        // The label flips to Un Follow only after the server answers, and the follower count is
        // then read directly.
        assertTrue(AppRun.pumpUntil(() -> "Un Follow".equals(DashRun.text(card, R.id.followBtn))));
        assertEquals("1", DashRun.text(card, R.id.followers));
        // This confirms on the server that the follow was stored for this team, not just shown on
        // screen.
        assertTrue(DashboardActionsView.follows(AppRun.server(), me, "TEAM", new JSONObject().put("TEAM_ID", teamId)));
    }

    @Test
    public void aMemberLeavesTheTeamFromItsSheet() throws Exception {
        int teamId = DashRun.team(DashRun.user("9610000027", "Dinesh Karthik"), "Karthik Kings");
        JSONObject me = DashRun.user("9610000028", "Ajay Jadhav");
        AppRun.post("Team", "send-request", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("TEAM_ID", teamId));
        JSONObject captain = DashRun.user("9610000027", "Dinesh Karthik");
        // The captain accepts with STATUS "1", addressing the pending row by its TEAM_PLAYER_ID,
        // which makes the user a member without any UI.
        AppRun.post("Team", "request-reply", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY"))
                .put("TEAM_PLAYER_ID", request(teamId, me).getInt("TEAM_PLAYER_ID")).put("STATUS", "1"));
        DashRun.user("9610000028", "Ajay Jadhav");
        View card = openTeam("Karthik Kings");
        // A member sees Exit where the admin saw Requests.
        assertEquals("Exit", DashRun.text(card, R.id.exitTxt));

        card.findViewById(R.id.exitTeam).performClick();
        confirm();
        assertTrue(AppRun.pumpUntil(() -> card.findViewById(R.id.sendRequest).getVisibility() == View.VISIBLE));
        // Leaving removes the membership row, just as cancelling a request does.
        assertNull(request(teamId, me));
    }
}

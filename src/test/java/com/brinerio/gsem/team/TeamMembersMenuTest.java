/*
 * Tests the member menu on a team sheet, run by a captain who is the team's admin and also an
 * organiser. Helpers build the team through the server: join has a member send a request and the
 * captain accept it. The test then opens the team from the dashboard, lists the members, picks
 * menu items by id through choose, and checks the team_players table and the list rows. row and
 * choose lay out the list before reading it, so they see the rows currently bound.
 */
package com.brinerio.gsem.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.dashboard.TeamDetailsFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The team's admin opens a member's menu on the team sheet, makes one member an admin and removes another. */
@RunWith(RobolectricTestRunner.class)
public class TeamMembersMenuTest {

    /**
     * Measures and lays out the view at a fixed 480 by 800. A RecyclerView then creates and binds
     * the rows that fit, and getChildCount and getChildAt read those rows.
     */
    static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** The row of the list that shows the name. */
    static View row(RecyclerView list, String name) {
        // Lays the list out again on every call, so rows added or removed since the last call are
        // reflected.
        lay(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.playerName);
            if (shown != null && name.equals(shown.getText().toString())) return list.getChildAt(i);
        }
        // Returns null when no bound row shows the name; the test uses this to confirm that a
        // removed member's row is gone.
        return null;
    }

    /** Opens the member's menu and picks the item, as a user's tap on the popup's line does. */
    static void choose(RecyclerView list, String name, int item) {
        // The row must already be shown; a missing row throws a NullPointerException here.
        row(list, name).findViewById(R.id.menuTeamPlayer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lines = com.brinerio.gsem.cricspace.FeedRun.find(popup.getContentView(), ListView.class);
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            // Matches on the menu item's id rather than its position, so a change in the popup's
            // order or contents does not change the choice.
            if (((MenuItemImpl) lines.getAdapter().getItem(i)).getItemId() == item) {
                lines.performItemClick(null, i, lines.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when the menu for this member does not offer the item.
        throw new AssertionError("no such item in the member's menu");
    }

    static JSONObject member(StandInServer server, int teamId, JSONObject user) {
        // Iterates the team_players list while holding its monitor. Fields are read with optInt,
        // so a missing field reads as 0 and cannot match a real id.
        synchronized (server.table("team_players")) {
            for (JSONObject row : server.table("team_players")) {
                if (row.optInt("TEAM_ID") == teamId && row.optInt("PLAYER_ID") == user.optInt("USER_ID")) return row;
            }
        }
        return null;
    }

    static void join(int teamId, JSONObject player, JSONObject captain) throws Exception {
        // Order matters: send-request creates the membership row whose TEAM_PLAYER_ID the
        // captain's reply needs, so a lookup before it would return null.
        AppRun.post("Team", "send-request", new JSONObject().put("DEVICE_KEY", player.getString("DEVICE_KEY")).put("TEAM_ID", teamId));
        // STATUS "1" is the reply after which the member counts as part of the team in this test.
        AppRun.post("Team", "request-reply", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY"))
                .put("TEAM_PLAYER_ID", member(AppRun.server(), teamId, player).getInt("TEAM_PLAYER_ID")).put("STATUS", "1"));
    }

    @Test
    public void theAdminMakesAMemberAdminAndRemovesAnother() throws Exception {
        StandInServer server = AppRun.server();
        JSONObject captain = AppRun.signIn("9500006501");
        // an organiser: the app shows the members' menu to one
        AppRun.post("Tournament", "create-password", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY")).put("PIN", "6501"));
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY"))
                .put("TEAM_NAME", "Eagles 6501").put("ADDRESS", "Hill Road")).getJSONObject("XSCData").getInt("TEAM_ID");
        JSONObject vice = AppRun.signIn("9500006502");
        JSONObject leaving = AppRun.signIn("9500006503");
        join(teamId, vice, captain);
        join(teamId, leaving, captain);

        // Signs the captain back in, since the last sign-ins were for the two members, before
        // launching the app.
        AppRun.signIn("9500006501");
        AppRun.launch();
        TabbedDashboardActivity dashboard = (TabbedDashboardActivity) AppRun.next();
        // the team sheet, as the profile's team list opens it
        dashboard.onTeamSelected(teamId);
        final TeamDetailsFragment[] sheet = new TeamDetailsFragment[1];
        assertTrue(AppRun.pumpUntil(() -> {
            // Keeps the last TeamDetailsFragment found, and polls until its dialog exists.
            for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) if (f instanceof TeamDetailsFragment) sheet[0] = (TeamDetailsFragment) f;
            return sheet[0] != null && sheet[0].getDialog() != null;
        }));
        View decor = sheet[0].getDialog().getWindow().getDecorView();
        RecyclerView cards = decor.findViewById(R.id.teamRecyclerView);
        // Lays out the team cards on each poll until at least one card is bound.
        assertTrue(AppRun.pumpUntil(() -> {
            lay(cards);
            return cards.getChildCount() > 0;
        }));
        // The first card's players button fills the member list.
        cards.getChildAt(0).findViewById(R.id.palyersId).performClick();
        RecyclerView members = decor.findViewById(R.id.playersRecyclerView);
        // Waits for the third member's row, which is the last of the three members to appear.
        assertTrue(AppRun.pumpUntil(() -> row(members, "Player 9500006503") != null));

        choose(members, "Player 9500006502", R.id.add_admin);
        // Making a member admin sets that member's IS_ADMIN to 1 on the server.
        assertTrue(AppRun.pumpUntil(() -> member(server, teamId, vice).optInt("IS_ADMIN") == 1));

        choose(members, "Player 9500006503", R.id.player_action_play_remove);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to remove this player?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal deletes the membership row outright, so member returns null.
        assertTrue(AppRun.pumpUntil(() -> member(server, teamId, leaving) == null));
        assertTrue(AppRun.pumpUntil(() -> row(members, "Player 9500006503") == null));
        // The other member's row is still listed after the removal.
        assertNotNull(row(members, "Player 9500006502"));
    }
}

/*
 * Robolectric tests that drive the onboarding sheet through the two ways of adding players to a
 * team, then read the server's tables to see what was stored. The first test creates a team for
 * the admin and opens the sheet at the player-type choice with that team's id. It then takes the
 * invite branch, searches the friend's number, selects the one result and invites, and expects a
 * team_players row with status "Invited". The second test opens the guest step from the drawer
 * header and checks the number step. Only after the number passes do the name field and add button
 * appear, and the last guest_players row must hold the cleaned number and the name.
 */
package com.brinerio.gsem.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invite app users to my team, and add guest players by name and number. */
@RunWith(RobolectricTestRunner.class)
public class InvitePlayersTest {

    /**
     * Posts create-team under the owner's DEVICE_KEY with a fixed address and coordinates, and
     * returns the TEAM_ID nested in the response's XSCData object; org.json's getters throw if
     * either key is absent, so a failed create fails the test here.
     */
    private static int newTeam(JSONObject owner, String name) throws Exception {
        return AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", owner.getString("DEVICE_KEY")).put("TEAM_NAME", name)
                .put("ADDRESS", "Ground Road").put("LATITUDE", 9.9).put("LONGITUDE", 76.2)).getJSONObject("XSCData").getInt("TEAM_ID");
    }

    /**
     * Linear scan of the team_players table that returns the first row pairing this team and
     * player, or null when there is none, which callers turn into an assertNotNull failure.
     */
    private static JSONObject row(int teamId, int playerId) throws Exception {
        for (JSONObject row : AppRun.server().table("team_players")) {
            if (row.getInt("TEAM_ID") == teamId && row.getInt("PLAYER_ID") == playerId) return row;
        }
        return null;
    }

    @Test
    public void teamAdminInvitesAnAppUser() throws Exception {
        // The friend is signed in before the admin's dashboard starts, and the friend's USER_ID is
        // what both the search result and the stored row are matched against.
        JSONObject friend = AppRun.signIn("9100000152");
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000151");
        // The team belongs to the admin, looked up by mobile after the dashboard is up; its id
        // goes into the sheet's arguments below.
        int teamId = newTeam(AppRun.server().userByMobile("9100000151"), "Invite Eleven");
        // as the team sheet's "add players" opens it
        Bundle args = new Bundle();
        // The id travels as a string under "team_id", so the int is concatenated with an empty
        // string.
        args.putString("team_id", teamId + "");
        OnboardingFragment.newInstance("choose_player_type", "", args).show(Screens.manager(dashboard), "add players dialog");
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "add players dialog", OnboardingFragment.class);

        // Choosing the invite button moves the sheet's container to the invite step, which the
        // next line waits for.
        Screens.tap(Screens.step(sheet, PlayersSelectionTypeFragment.class), R.id.btn_invitie_player);
        InvitePlayersFragment invite = Screens.step(sheet, InvitePlayersFragment.class);
        // Inviting with nothing selected must only raise a toast and leave the sheet open.
        Screens.tap(invite, R.id.btnInvitePlayers);
        assertEquals("Select any player to add", Screens.toast());
        Screens.type(invite, R.id.searchPlayer, "9100000152");
        android.support.v7.widget.RecyclerView found = invite.getView().findViewById(R.id.recyclerView);
        // Waits until the search has produced exactly one row and that row is the friend;
        // pumpUntil's result is asserted, so a search that never settles fails here rather than at
        // the tap.
        assertTrue(AppRun.pumpUntil(() -> found.getAdapter().getItemCount() == 1 && invite.players.get(0).getUserId() == friend.optInt("USER_ID")));
        Screens.tapRow(found, 0);
        Screens.tap(invite, R.id.btnInvitePlayers);

        // The sheet's dialog going away marks the end of the invite; the outcome is not asserted,
        // the stored row below is.
        AppRun.pumpUntil(() -> sheet.getDialog() == null);
        JSONObject row = row(teamId, friend.getInt("USER_ID"));
        assertNotNull("the friend was not invited", row);
        // "Invited" is the status an admin's invite leaves, unlike the "Requested" a player's own
        // join request leaves in JoinTeamTest.
        assertEquals("Invited", row.getString("STATUS"));
    }

    @Test
    public void drawerAddPlayerAddsAGuestAfterTheNumberCheck() throws Exception {
        // Owner of the team the guest is added to.
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000153");
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        nav.getHeaderView(0).findViewById(R.id.add_player).performClick();
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "guest_player", OnboardingFragment.class);
        InviteGuestPlayerFragment guest = Screens.step(sheet, InviteGuestPlayerFragment.class);

        // Three digits are rejected with a toast before any call to the server.
        Screens.type(guest, R.id.guest_player_phone_no, "123");
        Screens.tap(guest, R.id.btn_nxt);
        assertEquals("Please enter valid Mobile Number", Screens.toast());
        // The spaced number passes the check and is later stored as "9876543210", so the spaces
        // are dropped before sending.
        Screens.type(guest, R.id.guest_player_phone_no, "98 7654 3210");
        Screens.tap(guest, R.id.btn_nxt);
        // The name field becomes visible only once the number check has passed.
        AppRun.pumpUntil(() -> guest.getView().findViewById(R.id.guest_player_name).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, guest.getView().findViewById(R.id.btn_add_guest_player).getVisibility());
        Screens.type(guest, R.id.guest_player_name, "Guest Batter");
        Screens.tap(guest, R.id.btn_add_guest_player);

        backend.StandInServer server = AppRun.server();
        // Waits until the server has recorded the add-client-player call before looking for the
        // sheet to close.
        assertTrue(AppRun.pumpUntil(() -> server.calls.contains("Team/add-client-player")));
        AppRun.pumpUntil(() -> sheet.getDialog() == null);
        // Takes the last row as the one just added, which relies on the table appending in order.
        JSONObject added = AppRun.server().table("guest_players").get(AppRun.server().table("guest_players").size() - 1);
        assertEquals("9876543210", added.getString("MOBILE_NUMBER"));
        assertEquals("Guest Batter", added.getString("FULL_NAME"));
        // The sheet is removed from its manager, not just hidden.
        assertFalse(sheet.isAdded());
    }
}

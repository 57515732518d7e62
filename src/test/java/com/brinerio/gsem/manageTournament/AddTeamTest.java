package com.brinerio.gsem.manageTournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.match.TournamentAddTeamFrag;
import com.brinerio.gsem.onboarding.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On the tournament home the organiser taps the free team slot, which opens the add-team page
 * (Secondary 146): pick a team, pick its players, add → Tournament/add-tournament-team-details.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTeamTest {

    @Test
    public void organiserAddsAnExistingTeamWithItsPlayers() throws Exception {
        // The team holds its captain and the guest, so it has exactly the two players the cup
        // built by cup asks of each team.
        int teamId = teamWithAGuest("9100000391", "Slot Stallions", "Mate Stallion", "9100099391");
        int tournamentId = cup("9100000390", "Slot Cup");
        TournamentAddTeamFrag add = addTeamPage(tournamentId);
        Activity page = add.getActivity();
        // Add pressed before any team is picked must be turned away with the name toast.
        Screens.tap(add, R.id.add_team);
        assertEquals("Please enter the team name", Screens.toast());
        // The partial name is typed so that the search finds this one team, which pickTheTeam
        // requires.
        pickTheTeam(add, "Slot Stal");

        RecyclerView players = listTheTeamsPlayers(add);
        // One player ticked out of the two the cup needs leaves one to go, which the next toast
        // must report.
        Screens.tapRow(players, 0);
        Screens.tap(add, R.id.add_team);
        assertEquals("Select 1 more players", Screens.toast());
        // Row 0 is tapped again to tick the second player, after which the add can go through.
        Screens.tapRow(players, 0);
        Screens.tap(add, R.id.add_team);

        // A finishing page means the add reached the server and came back accepted; the message
        // only names what is seen if it doesn't.
        assertTrue("the page stays open", AppRun.pumpUntil(page::isFinishing));
        JSONObject entry = null;
        // The tournament is new, so it has at most this one team row; the loop keeps the last
        // match.
        for (JSONObject row : AppRun.server().table("tournament_teams")) if (row.getInt("TOURNAMENT_ID") == tournamentId) entry = row;
        assertNotNull(entry);
        assertEquals(teamId, entry.getInt("TEAM_ID"));
        int joinedPlayers = 0;
        for (JSONObject row : AppRun.server().table("tournament_team_players")) if (row.getInt("TOURNAMENT_ID") == tournamentId) joinedPlayers++;
        // Both the captain and the guest must be stored for the tournament.
        assertEquals(2, joinedPlayers);
    }

    @Test
    public void aRefusedTeamAddedAgainUnderAnotherNameHoldsEachPlayerOnce() throws Exception {
        // The team's id isn't needed here, since the check below finds the entry by its new name.
        teamWithAGuest("9100000393", "Retry Rovers", "Mate Rover", "9100099393");
        int tournamentId = cup("9100000392", "Retry Cup");
        // The organiser's device key lets the test post the rival team directly, as a second
        // device would.
        JSONObject organiser = AppRun.server().userByMobile("9100000392");
        TournamentAddTeamFrag add = addTeamPage(tournamentId);
        Activity page = add.getActivity();
        pickTheTeam(add, "Retry Ro");
        RecyclerView players = listTheTeamsPlayers(add);
        Screens.tapRow(players, 0);
        Screens.tapRow(players, 0);

        // meanwhile another team of the same name joins, so the add is refused; the organiser renames and adds again
        AppRun.post("Tournament", "add-tournament-team-details", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY")).put("TEAM_ID", 0)
                .put("TEAM_NAME", "Retry Rovers").put("TOURNAMENT_ID", tournamentId).put("PLAYERS", new JSONArray().put(organiser.getInt("USER_ID"))));
        // This add carries the name the rival team already took, so the server refuses it.
        Screens.tap(add, R.id.add_team);
        // The add button turns clickable again once the refusal has come back, so waiting for that
        // keeps the retry from racing the first reply.
        assertTrue("the refusal is not back", AppRun.pumpUntil(() -> Screens.view(add, R.id.add_team).isClickable()));
        // Typing into the team field gives the same picked team a new name for the second try.
        Screens.type(add, R.id.teamBAuto, "Retry Rovers B");
        Screens.tap(add, R.id.add_team);

        assertTrue("the page stays open", AppRun.pumpUntil(page::isFinishing));
        int entryTeamId = 0, joinedPlayers = 0;
        // The entry is found by its new name; if it is missing, entryTeamId stays 0.
        for (JSONObject row : AppRun.server().table("tournament_teams")) if (row.getString("TEAM_NAME").equals("Retry Rovers B")) entryTeamId = row.getInt("TEAM_ID");
        for (JSONObject row : AppRun.server().table("tournament_team_players")) if (row.getInt("TEAM_ID") == entryTeamId) joinedPlayers++;
        // Two rows, not four, show that the refused attempt left no players behind to double up
        // with the retry.
        assertEquals(2, joinedPlayers);
    }

    /** The page closed by its back arrow, with the location permission given: its location updates end with it. */
    @Test
    public void closingTheAddTeamPageEndsItsLocationUpdates() throws Exception {
        // The permission has to be granted before the page opens, or the page would not register
        // for location updates at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TournamentAddTeamFrag add = addTeamPage(cup("9100000394", "Close Cup"));
        Activity page = add.getActivity();
        LocationManager locations = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        // The fragment itself is the listener, so the check is that this object is in the location
        // manager's list.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(add));

        // The back arrow only finishes the page; taking it down is left to the steps below.
        Screens.tap(add, R.id.goBack);
        assertTrue(AppRun.pumpUntil(page::isFinishing));
        // the system then takes the finished page down
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Robolectric does not run the lifecycle of a finished activity on its own, so pause, stop
        // and destroy are driven by hand in that order.
        system.callActivityOnPause(page);
        system.callActivityOnStop(page);
        system.callActivityOnDestroy(page);
        // The listener must be gone by the end of destroy.
        assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(add));
    }

    /** A tournament that the organiser, on the dashboard, creates; returns its id. */
    private static int cup(String organiserMobile, String name) throws Exception {
        Screens.dashboard(organiserMobile, true);
        JSONObject organiser = AppRun.server().userByMobile(organiserMobile);
        // Two players per team matches teamWithAGuest's captain and guest; the new id comes back
        // under XSCData.
        return AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                .put("NAME", name).put("NO_OF_TEAMS", 4).put("PLAYERS_PER_TEAM", 2).put("NO_OF_OVERS", 6)
                .put("START_DATE", "2030-03-10").put("END_DATE", "2030-03-20")).getJSONObject("XSCData").getInt("TOURNAMENT_ID");
    }

    /** The add-team page that the free team slot on the tournament's home opens. */
    private static TournamentAddTeamFrag addTeamPage(int tournamentId) throws Exception {
        // Opening the page as admin is what gives the organiser the free slot to tap.
        Activity hub = Hub.page(tournamentId, "admin");
        TournamentHomeFrag home = Hub.tab(hub, TournamentHomeFrag.class);
        // A fresh tournament lists one row on its home, the free slot this helper taps.
        assertTrue(AppRun.pumpUntil(() -> home.teams.size() == 1));
        // The tap goes to the invite view inside row 0, not to the row itself.
        Screens.tapRow(home.getView().findViewById(R.id.teams_joined_list), 0, R.id.teams_invitie);
        // The slot's tap starts a new activity, which must be a SecondaryActivity holding the
        // add-team fragment.
        Activity page = AppRun.next();
        assertTrue(page instanceof SecondaryActivity);
        return Hub.tab(page, TournamentAddTeamFrag.class);
    }

    /** A captain's team with a guest player beside the captain; returns its id. */
    private static int teamWithAGuest(String captainMobile, String teamName, String guestName, String guestMobile) throws Exception {
        JSONObject captain = AppRun.signIn(captainMobile);
        // The team's id comes back under XSCData; the address and coordinates only have to be
        // present for the create to succeed.
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY")).put("TEAM_NAME", teamName)
                .put("ADDRESS", "Fort").put("LATITUDE", 9.9).put("LONGITUDE", 76.2)).getJSONObject("XSCData").getInt("TEAM_ID");
        // The team id is sent as a string here, and the guest is added alongside the signed-in
        // captain.
        AppRun.post("Team", "add-guest-player-from-client-app", new JSONObject().put("DEVICE_KEY", captain.getString("DEVICE_KEY"))
                .put("FULL_NAME", guestName).put("MOBILE_NUMBER", guestMobile).put("TEAM_ID", "" + teamId));
        return teamId;
    }

    /** The team search typed into until the one team found is listed, and that team picked. */
    private static void pickTheTeam(TournamentAddTeamFrag add, String typed) throws Exception {
        Screens.type(add, R.id.teamBAuto, typed);
        RecyclerView found = add.getView().findViewById(R.id.teamBListRecycler);
        // Waiting for exactly one result keeps the tap from landing on a list that is still
        // loading or holds other teams.
        assertTrue(AppRun.pumpUntil(() -> found.getAdapter().getItemCount() == 1));
        Screens.tapRow(found, 0);
    }

    /** The player search touched and typed into, until the picked team's two players are listed. */
    private static RecyclerView listTheTeamsPlayers(TournamentAddTeamFrag add) throws Exception {
        android.view.View search = Screens.view(add, R.id.searchPlayerAuto);
        // A down event at (1,1) reaches the player search before any text, as a finger on the
        // field would.
        search.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        Screens.type(add, R.id.searchPlayerAuto, "a");
        RecyclerView players = add.getView().findViewById(R.id.playerListRecycler);
        // The wait ends once the picked team's captain and guest are both listed; the caller then
        // taps row 0 to tick them.
        assertTrue(AppRun.pumpUntil(() -> players.getAdapter().getItemCount() == 2));
        return players;
    }
}

/*
 * One test walks the challenge flow for an open match. A host creates the match through the
 * server, and a second user creates a team with one guest. The second user opens the challenge
 * sheet from the dashboard, picks the team, adds the guest and sends the challenge. The test then
 * checks the success message, the row for the match in match_interests, and a notification for the
 * host that refers to the match.
 */
package com.brinerio.gsem.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.match.CreateMatchFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From an open match's sheet the user challenges it: pick one of my teams
 * (Team/player-challenge-team-list), pick its players (Team/challenge-match-team-players), send
 * (Match/interest-match) → the challenge is recorded and the match's creator is told.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    @Test
    public void myTeamChallengesAnOpenMatch() throws Exception {
        JSONObject host = AppRun.signIn("9100000181");
        // The match is created with TEAM_ID 0 and only a TEAM_NAME. Here XSCData is the new match
        // id itself, an int, not an object as in create-team.
        int matchId = AppRun.post("Match", "create-match-new", new JSONObject().put("DEVICE_KEY", host.getString("DEVICE_KEY")).put("TEAM_ID", 0)
                .put("TEAM_NAME", "Open Owls").put("MATCH_DATE", "2030/4/5").put("MATCH_TIME", "6:00 PM").put("LATITUDE", "9.9")
                .put("LONGITUDE", "76.2").put("ADDRESS", "Lake Ground").put("TOTAL_PLAYERS", "6")).getInt("XSCData");
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000182");
        JSONObject me = AppRun.server().userByMobile("9100000182");
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("TEAM_NAME", "Challenger Crows")
                .put("ADDRESS", "Lake").put("LATITUDE", 9.9).put("LONGITUDE", 76.2)).getJSONObject("XSCData").getInt("TEAM_ID");
        // With one guest added, the player step lists two players: the team's creator and this
        // guest.
        int mate = AppRun.post("Team", "add-guest-player-from-client-app", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY"))
                .put("FULL_NAME", "Crow Mate").put("MOBILE_NUMBER", "9100099182").put("TEAM_ID", "" + teamId)).getJSONObject("XSCData").getInt("PLAYER_ID");

        // the match sheet's "challenge"
        dashboard.onMatchSelected(matchId, 0, 6);
        OnboardingFragment sheet = Screens.shown(Screens.manager(dashboard), "onboard dialog", OnboardingFragment.class);
        CreateMatchFragment teams = Screens.step(sheet, CreateMatchFragment.class);
        RecyclerView teamList = teams.getView().findViewById(R.id.teamRecyclerview);
        // Only the user's own team should be offered.
        assertTrue(AppRun.pumpUntil(() -> teamList.getAdapter() != null && teamList.getAdapter().getItemCount() == 1));
        Screens.tapRow(teamList, 0);

        ChallengePlayersFragment players = Screens.step(sheet, ChallengePlayersFragment.class);
        RecyclerView playerList = players.getView().findViewById(R.id.recyclerView);
        assertTrue(AppRun.pumpUntil(() -> playerList.getAdapter() != null && playerList.getAdapter().getItemCount() == 2));
        // the captain is in already and stays in
        Screens.tapRow(playerList, 0);
        assertEquals("Team admin cannot be unselected", Screens.toast());
        // Row 1 is the guest, and selecting it adds that player to the challenge.
        Screens.tapRow(playerList, 1);
        Screens.tap(players, R.id.btnInvitePlayers);

        ChallengeSuccessFragment done = Screens.step(sheet, ChallengeSuccessFragment.class);
        // The message carries the challenging team's name.
        assertEquals("Your challenge Challenger Crows request sent", ((TextView) done.getView().findViewById(R.id.successMsg)).getText().toString());
        JSONObject interest = null;
        // If several rows match, the last one for this match is kept.
        for (JSONObject row : AppRun.server().table("match_interests")) if (row.getInt("MATCH_ID") == matchId) interest = row;
        assertNotNull(interest);
        assertEquals(teamId, interest.getInt("TEAM_ID"));
        assertTrue(interest.getJSONArray("PLAYERS").toString().contains("" + mate));
        boolean told = false;
        // The flag becomes true if any notification names the host's USER_ID and has this match as
        // REFERENCE_ID. optInt lets rows without those fields be skipped instead of throwing.
        for (JSONObject row : AppRun.server().table("notifications")) told |= row.optInt("USER_ID") == host.getInt("USER_ID") && row.optInt("REFERENCE_ID") == matchId;
        assertTrue("the match's creator was not told", told);
    }
}

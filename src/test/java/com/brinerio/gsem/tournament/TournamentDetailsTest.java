/*
 * Drives the tournament details page through backend posts and the dashboard. An organiser creates
 * a tournament and a second user signs in with a team of their own. The dashboard's
 * tournament-status callback then opens the details activity, and each test waits for the page to
 * fill before asserting on it. The first test checks the shown fields, the prize and rule lists,
 * and that the join button opens the join dialog listing the user's teams. The second fills both
 * places first and checks the join button's label and its refusal.
 */
package com.brinerio.gsem.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.tournamentJoin.TournamentJoinParentFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tournament's details page shows what the organiser set, and its join button checks the user's teams. */
@RunWith(RobolectricTestRunner.class)
public class TournamentDetailsTest {

    @Test
    public void detailsShowTheTournamentAndJoinOffersTheUsersTeams() throws Exception {
        JSONObject organiser = TRun.organiser("9310000021");
        int id = TRun.tournament(organiser, "River Cup", 4, 11.6, 92.7);
        // Posts two awards in order: a trophy of 5000 and a non-trophy of 2000. The prize-list
        // assertions below expect the trophy at index 0.
        AppRun.post("Tournament", "update-tournament-awards", new JSONObject().put("TOURNAMENT_ID", id).put("TOURNAMENT_AWARDS", new JSONArray()
                .put(new JSONObject().put("AWARD_ID", 1).put("AMOUNT", "5000").put("IS_TROPHY", "1"))
                .put(new JSONObject().put("AWARD_ID", 2).put("AMOUNT", "2000").put("IS_TROPHY", "0"))));
        JSONObject me = AppRun.signIn("9310000022");
        TRun.team(me, "Backwater Blues");
        TabbedDashboardActivity dashboard = TRun.dashboard();

        // the map's tournament sheet opens the details page this way
        dashboard.onTournamentStatusChanged(id, true);
        TournamentDetailsViewActivity details = (TournamentDetailsViewActivity) AppRun.next();
        // The name field stays empty until the details arrive, so a non-empty name marks the page
        // as loaded before any field is read.
        AppRun.pumpUntil(() -> details.txtTournamentName.getText().length() > 0);
        System.out.println("details: " + AppRun.describe(details));
        assertEquals("River Cup", details.txtTournamentName.getText().toString());
        // The count reads joined teams over capacity: none have joined yet, out of the four places
        // given at creation.
        assertEquals("0/4", details.teamsCount.getText().toString());
        assertEquals("River Cup Ground", details.tournamentLocation.getText().toString());
        assertEquals("10", details.overPerMatch.getText().toString());
        assertEquals("KnockOut", details.tournamentType.getText().toString());
        assertEquals("10/03/2030", details.lastDateEntry.getText().toString());
        assertEquals("Join Tournament", details.joinTournament.getText().toString());
        assertEquals(2, details.prizeList.size());
        assertTrue(details.prizeList.get(0).isTrophy());
        assertEquals("5000", details.prizeList.get(0).getAmount());
        assertEquals(2, details.rulesList.size());
        assertEquals("Tape ball only", details.rulesList.get(1).getTitle());

        // The tap shows the join dialog on the details page's fragment manager under the "popup
        // dialog" tag. Its TEAM_LIST argument is where the user's teams are checked.
        details.joinTournament.performClick();
        TournamentJoinParentFragment join = TRun.shown(TRun.manager(details), "popup dialog", TournamentJoinParentFragment.class);
        assertTrue(join.getArguments().getString("TEAM_LIST").contains("Backwater Blues"));
    }

    @Test
    public void aFullTournamentShowsFixedAndRefusesJoining() throws Exception {
        JSONObject organiser = TRun.organiser("9310000023");
        // The capacity is two, and the organiser fills both places below, so the count reads 2/2
        // before the latecomer arrives.
        int id = TRun.tournament(organiser, "Full Cup", 2, 11.6, 92.7);
        PointsTableTest.team(organiser, id, "First In");
        PointsTableTest.team(organiser, id, "Second In");
        JSONObject me = AppRun.signIn("9310000024");
        TRun.team(me, "Late Comers");
        TabbedDashboardActivity dashboard = TRun.dashboard();

        dashboard.onTournamentStatusChanged(id, true);
        TournamentDetailsViewActivity details = (TournamentDetailsViewActivity) AppRun.next();
        AppRun.pumpUntil(() -> details.teamsCount.getText().length() > 0);
        assertEquals("2/2", details.teamsCount.getText().toString());
        assertEquals("Fixed", details.joinTournament.getText().toString());
        details.joinTournament.performClick();
        // The refusal comes as a toast, so the test waits for its exact text rather than reading
        // the latest toast at once.
        AppRun.pumpUntil(() -> "This tournament already fixed".equals(TRun.toast()));
        assertEquals("This tournament already fixed", TRun.toast());
    }
}

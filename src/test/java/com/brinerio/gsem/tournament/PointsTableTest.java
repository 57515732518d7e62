/*
 * Builds a three-team league directly on the server, then opens the hub's points table to check
 * ranking and net run rate. team posts each team into group 1, scheduled creates a match and
 * returns its matches row from the server table, and completed writes a finished result straight
 * onto that row. The test then opens the points-table menu item, which starts a new activity
 * holding the PointTableFragment, and reads its first group's rows.
 */
package com.brinerio.gsem.tournament;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.TabbedDashboardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub's points-table item lists a group's teams by points, with their net run rate. */
@RunWith(RobolectricTestRunner.class)
public class PointsTableTest {

    @Test
    public void pointsTableRanksTheGroupByPointsAndNetRunRate() throws Exception {
        JSONObject me = TRun.organiser("9310000051");
        int id = TRun.tournament(me, "Harbour League", 4, 11.6, 92.7, "League");
        int a = team(me, id, "Anchors"), b = team(me, id, "Buoys"), c = team(me, id, "Corals");
        // two completed matches: Anchors 150/20 beat Buoys 120/20; Anchors 101 in 14.3 overs (87 balls, 14.5 overs) beat Corals 100/20
        completed(me, id, a, b, a, 150, 20, 120, 20);
        // Anchors scored 150 + 101 = 251 in 20 + 14.5 = 34.5 overs and conceded 220 in 40, so 251
        // / 34.5 - 220 / 40 = 7.2754 - 5.5 = 1.775. Corals scored 100 in 20 and conceded 101 in
        // 14.5, giving 5.0 - 6.9655 = -1.966. Buoys, at 6.0 - 7.5 = -1.5, rank between them on
        // zero points.
        completed(me, id, c, a, a, 100, 20, 101, 14.3);
        TabbedDashboardActivity dashboard = TRun.dashboard();
        TournamentManageFrag hub = AdministerTournamentTest.hub(dashboard, id);

        AdministerTournamentTest.menu(hub, R.id.tournament_point);
        // The menu item opens another activity, so the table is looked up in that activity's
        // fragment manager rather than the dashboard's.
        Activity page = AppRun.next();
        PointTableFragment table = TRun.shown(TRun.manager(page), "pointtable", PointTableFragment.class);
        RecyclerView groups = table.getView().findViewById(R.id.group_recycler);
        View group = TRun.row(groups, 0);
        assertEquals("Group A", ((TextView) group.findViewById(R.id.group_name)).getText().toString());
        RecyclerView teams = group.findViewById(R.id.team_list_recycler);
        assertEquals(3, teams.getAdapter().getItemCount());
        // bound is used for rows 0 and 2 so both can be read even if the list lays out fewer rows.
        View first = TRun.bound(teams, 0), last = TRun.bound(teams, 2);
        assertEquals("Anchors", ((TextView) first.findViewById(R.id.team_name)).getText().toString());
        // Four points come from Anchors' two wins, two per win.
        assertEquals("4", ((TextView) first.findViewById(R.id.team_pts)).getText().toString());
        assertEquals("1.775", ((TextView) first.findViewById(R.id.team_nrr)).getText().toString());
        assertEquals("Corals", ((TextView) last.findViewById(R.id.team_name)).getText().toString());
        assertEquals("-1.966", ((TextView) last.findViewById(R.id.team_nrr)).getText().toString());
    }

    /** A team the organiser enters in group A, as the hub's add-team page posts it. */
    static int team(JSONObject organiser, int tournamentId, String name) throws Exception {
        // TOURNAMENT_GROUP_ID 1 is expected to show as "Group A"; the organiser is each team's
        // only player, and the new TEAM_ID is read from XSCData.
        return AppRun.post("Tournament", "add-tournament-team-details", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("TEAM_NAME", name).put("TOURNAMENT_GROUP_ID", 1)
                .put("PLAYERS", new org.json.JSONArray().put(new JSONObject().put("PLAYER_ID", organiser.getInt("USER_ID"))))).getJSONObject("XSCData").getInt("TEAM_ID");
    }

    /** A match the organiser schedules (Tournament/create-tournament-match), then its result as scoring leaves it on the matches row. */
    static void completed(JSONObject organiser, int tournamentId, int teamA, int teamB, int winner, int runsA, double oversA, int runsB, double oversB)
            throws Exception {
        // The result is put onto the row scheduled returns, which is the matches table's own
        // entry, so the points table sees a completed match without any scoring requests.
        JSONObject match = scheduled(organiser, tournamentId, teamA, teamB);
        match.put("STATUS", "Completed").put("WINNER_TEAM_ID", winner)
                .put("TEAM_A_RUNS", runsA).put("TEAM_A_OVERS", oversA).put("TEAM_B_RUNS", runsB).put("TEAM_B_OVERS", oversB);
    }

    static JSONObject scheduled(JSONObject organiser, int tournamentId, int teamA, int teamB) throws Exception {
        // The match uses the tournament's own ground, read from its tournaments row, and is dated
        // 2030-03-11, inside the 10 to 12 March span TRun.tournament sets.
        int matchId = AppRun.post("Tournament", "create-tournament-match", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("TEAM_ID", new org.json.JSONArray().put(teamA).put(teamB)).put("MATCH_DATE", "2030-03-11")
                .put("MATCH_TIME", "10:00 AM").put("GROUND_ID", TournamentRows.tournament(tournamentId).getInt("GROUND_ID")).put("MATCH_LEVEL", "1"))
                .getJSONObject("XSCData").getInt("MATCH_ID");
        // Finds the created match by id in the matches table; if no row matches, the test fails
        // with an AssertionError naming the id.
        for (JSONObject row : AppRun.server().table("matches")) {
            if (row.getInt("MATCH_ID") == matchId) return row;
        }
        throw new AssertionError("no match " + matchId);
    }
}

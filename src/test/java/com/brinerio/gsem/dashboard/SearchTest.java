/*
 * Robolectric tests of the dashboard search. Each test seeds users, and sometimes a team, through
 * DashRun, opens the dashboard and then the search activity, takes its SearchFragment and types
 * into its search box. Results arrive asynchronously, so list contents are always awaited with
 * AppRun.pumpUntil, while visibility is asserted directly once a wait has settled or a click has
 * run. The typed helper is shared by the tests that need one matching player row before they go
 * on.
 */
package com.brinerio.gsem.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed's search button opens the search; typing a name finds players and teams. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Types a name and waits, as its user does, until the answer shows one player, that one: the
     * list everyone was shown on opening can still be there when the typing starts.
     */
    private static View typed(SearchFragment fragment, String name, String player) throws InterruptedException {
        // The query is started only by this text change; no button is pressed.
        fragment.searchParam.setText(name);
        // A one-element array lets the lambda hand the found row back out, since a lambda cannot
        // assign a captured local.
        View[] row = new View[1];
        // Each condition matters: a size of one alone could be an earlier list, the row at
        // position 0 may not be laid out yet, and the name check proves it is the expected player;
        // the row is stored only once it exists.
        assertTrue(AppRun.pumpUntil(() -> fragment.players.size() == 1
                && (row[0] = fragment.recycler_view_players.getLayoutManager().findViewByPosition(0)) != null
                && player.equals(DashRun.text(row[0], R.id.txtPlayerName))));
        // Returned so a caller can click the row, as the profile test does.
        return row[0];
    }

    @Test
    public void typingANameFindsThePlayersAndTeamsThatHoldIt() throws Exception {
        // The captain's surname also appears in the team name, so the single query typed later
        // should match one player and one team, while the second user must be filtered out.
        JSONObject captain = DashRun.user("9610000001", "Ravi Kulkarni");
        DashRun.team(captain, "Kulkarni Cavaliers");
        DashRun.user("9610000002", "Anil Menon");
        Activity dashboard = DashRun.dashboard();
        SearchActivity search = DashRun.search(dashboard);
        SearchFragment fragment = DashRun.shown(search, SearchFragment.class);

        typed(fragment, "kulkarni", "Ravi Kulkarni");
        // The team row is read with no wait of its own, so this expects the team results to have
        // arrived along with the players.
        View team = DashRun.row(fragment.recycler_view_teams, 0);
        assertEquals("Kulkarni Cavaliers", DashRun.text(team, R.id.txtTeamName));
        assertEquals(View.VISIBLE, fragment.teams_layout.getVisibility());
        assertEquals(View.GONE, fragment.empty_view.getVisibility());
    }

    @Test
    public void aNameNobodyHoldsShowsTheEmptyView() throws Exception {
        DashRun.user("9610000003", "Sunil Joshi");
        SearchActivity search = DashRun.search(DashRun.dashboard());
        SearchFragment fragment = DashRun.shown(search, SearchFragment.class);
        // before anything is typed, the search shows everyone
        assertTrue(AppRun.pumpUntil(() -> fragment.players.size() > 0));

        // A string that no seeded name contains, so both result lists should come back empty.
        fragment.searchParam.setText("zzqx");
        assertTrue(AppRun.pumpUntil(() -> fragment.empty_view.getVisibility() == View.VISIBLE));
        // Summing both sizes checks the players and the teams in one assertion.
        assertEquals(0, fragment.players.size() + fragment.teams.size());
        assertEquals(View.GONE, fragment.players_layout.getVisibility());
    }

    @Test
    public void clearingTheSearchShowsEveryoneAgain() throws Exception {
        DashRun.user("9610000006", "Gita Rao");
        DashRun.user("9610000007", "Farhan Qureshi");
        SearchFragment fragment = DashRun.shown(DashRun.search(DashRun.dashboard()), SearchFragment.class);
        // More than one, so the unfiltered list is known to have loaded before its size is taken
        // as the baseline.
        assertTrue(AppRun.pumpUntil(() -> fragment.players.size() > 1));
        // Any other users already on the server are part of this count, and the final wait
        // compares against exactly this number.
        int everyone = fragment.players.size();
        typed(fragment, "qureshi", "Farhan Qureshi");
        // An empty query is expected to bring back the full list, not an empty one.
        fragment.searchParam.setText("");
        assertTrue(AppRun.pumpUntil(() -> fragment.players.size() == everyone));
    }

    @Test
    public void theTeamsTabShowsTheTeamsAlone() throws Exception {
        JSONObject captain = DashRun.user("9610000004", "Mahesh Gowda");
        DashRun.team(captain, "Gowda Gladiators");
        SearchFragment fragment = DashRun.shown(DashRun.search(DashRun.dashboard()), SearchFragment.class);
        fragment.searchParam.setText("gowda");
        assertTrue(AppRun.pumpUntil(() -> fragment.players.size() == 1 && fragment.teams.size() == 1));

        // The filter panel must be opened first, because the team toggle sits in it.
        fragment.filterBtn.performClick();
        assertEquals(View.VISIBLE, fragment.filter_layout.getVisibility());
        fragment.searchTeamBtn.performClick();
        assertEquals(View.VISIBLE, fragment.teams_layout.getVisibility());
        assertEquals(View.GONE, fragment.players_layout.getVisibility());
        assertEquals(View.GONE, fragment.view_all_teams.getVisibility());
    }

    @Test
    public void tappingMyselfOpensMyProfilePage() throws Exception {
        DashRun.user("9610000005", "Selvan Murugan");
        SearchActivity search = DashRun.search(DashRun.dashboard());
        SearchFragment fragment = DashRun.shown(search, SearchFragment.class);
        // The returned row is clicked directly; only the type of the next started activity is
        // checked.
        typed(fragment, "selvan", "Selvan Murugan").performClick();
        assertTrue(DashRun.next() instanceof SecondaryActivity);
    }
}

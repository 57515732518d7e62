package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.manageTournament.TournamentHomeFrag;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 50: the hub's FIXTURES tab shows a knock-out tournament's bracket, final first; the home's fixtures button a league's groups and a custom tournament's matches. */
@RunWith(RobolectricTestRunner.class)
public class FixturesTest {

    @Test
    public void fixturesTabShowsTheBracketWithTheScheduledMatch() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000101");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Coast Cup", "Tm2 Lions", "Tm2 Tigers", "Tm2 Bears", "Tm2 Wolves");
        Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(1));
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));

        Tm2Run.tab(hub, "FIXTURES");
        TournamentMatchFixturesFragment fixtures = Tm2Run.find(hub.getChildFragmentManager(), TournamentMatchFixturesFragment.class);
        RecyclerView list = fixtures.getView().findViewById(R.id.matchFixturesRecycler);
        AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        View fin = Tm2Run.row(list, 0), second = Tm2Run.row(list, 1), first = Tm2Run.row(list, 2);
        assertEquals("Team 1", Tm2Run.text(fin, R.id.team_A));
        assertEquals("Tm2 Bears", Tm2Run.text(second, R.id.team_A));
        assertEquals("Tm2 Wolves", Tm2Run.text(second, R.id.team_B));
        assertEquals("Choose the location", Tm2Run.text(second, R.id.match_Location));
        assertEquals("Tm2 Lions", Tm2Run.text(first, R.id.team_A));
        assertEquals("Tm2 Tigers", Tm2Run.text(first, R.id.team_B));
        assertEquals("Tm2 Coast Cup Ground", Tm2Run.text(first, R.id.match_Location));
        assertEquals("2030-03-10", Tm2Run.text(first, R.id.match_Date));
    }

    @Test
    public void leagueFixturesShowEachGroupsMatchesOnceTheGroupIsOpened() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000121");
        JSONObject cup = tournament(me, "Tm2 Delta League", "League", 0, "Tm2 Crabs", "Tm2 Eels", "Tm2 Pikes", "Tm2 Rays");
        Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(1));
        Activity page = fixturesPage(cup.getInt("ID"), 131);
        LeagueFixturesFragment league = Tm2Run.find(((FragmentActivity) page).getSupportFragmentManager(), LeagueFixturesFragment.class);
        RecyclerView list = league.getView().findViewById(R.id.league_recycler);
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 2));
        // each group shows its name; its matches stay folded until the group is tapped
        assertEquals("Group A", Tm2Run.text(Tm2Run.row(list, 0), R.id.group_name));
        assertEquals(View.GONE, Tm2Run.row(list, 0).findViewById(R.id.match_card).getVisibility());
        tap(list, 0, R.id.group_card);
        View first = Tm2Run.row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.match_card).getVisibility());
        assertEquals("Tm2 Crabs", Tm2Run.text(first, R.id.team_A));
        assertEquals("Tm2 Eels", Tm2Run.text(first, R.id.team_B));
        assertEquals("Tm2 Delta League Ground", Tm2Run.text(first, R.id.match_Location));
        assertEquals("2030-03-10", Tm2Run.text(first, R.id.match_Date));
        View second = Tm2Run.row(list, 1);
        assertEquals("Group B", Tm2Run.text(second, R.id.group_name));
        assertEquals("Tm2 Pikes", Tm2Run.text(second, R.id.team_A));
        assertEquals("Tm2 Rays", Tm2Run.text(second, R.id.team_B));
        assertEquals("Choose the location", Tm2Run.text(second, R.id.match_Location));
    }

    @Test
    public void customFixturesShowTheScheduledMatchThenTheOpenSlots() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000122");
        JSONObject cup = tournament(me, "Tm2 Reef Cup", "Custom", 3, "Tm2 Gulls", "Tm2 Terns", "Tm2 Skuas", "Tm2 Auks");
        Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(3));
        Activity page = fixturesPage(cup.getInt("ID"), 2524);
        CustomFixturesFragment custom = Tm2Run.find(((FragmentActivity) page).getSupportFragmentManager(), CustomFixturesFragment.class);
        RecyclerView list = custom.getView().findViewById(R.id.league_recycler);
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 3));
        View first = Tm2Run.row(list, 0);
        assertEquals("League Matches", Tm2Run.text(first, R.id.group_name));
        assertEquals("Tm2 Gulls", Tm2Run.text(first, R.id.team_A));
        assertEquals("Tm2 Auks", Tm2Run.text(first, R.id.team_B));
        assertEquals("Tm2 Reef Cup Ground", Tm2Run.text(first, R.id.match_Location));
        for (int i = 1; i < 3; i++) {
            assertEquals("Team 1", Tm2Run.text(Tm2Run.row(list, i), R.id.team_A));
            assertEquals("Choose the location", Tm2Run.text(Tm2Run.row(list, i), R.id.match_Location));
        }
    }

    /** A tournament of that fixture type as the create wizard posts it: League in two groups (the first half of the teams in A), Custom with its number of matches. */
    static JSONObject tournament(JSONObject user, String name, String type, int matches, String... teams) throws Exception {
        String key = user.getString("DEVICE_KEY");
        int ground = AppRun.post("Ground", "add-ground", new JSONObject().put("DEVICE_KEY", key).put("ADDRESS", name + " Ground")
                .put("LATITUDE", 9.5).put("LONGITUDE", 76.3)).getInt("XSCData");
        int id = AppRun.post("Tournament", "create-tournament", new JSONObject().put("DEVICE_KEY", key).put("NAME", name)
                .put("NO_OF_TEAMS", teams.length).put("PLAYERS_PER_TEAM", 11).put("START_DATE", "10-MAR-2030").put("END_DATE", "12-MAR-2030")
                .put("NO_OF_OVERS", 10).put("TOURNAMENT_TYPE", 1).put("MATCH_FIXTURE_TYPE", type).put("NO_OF_GROUPS", 2).put("NO_OF_MATCHES", matches)
                .put("LOCATION_CITY", new JSONArray().put(ground)).put("RULE_ID", new JSONArray())).getJSONObject("XSCData").getInt("TOURNAMENT_ID");
        JSONArray ids = new JSONArray();
        for (int t = 0; t < teams.length; t++) {
            ids.put(AppRun.post("Tournament", "add-tournament-team-details", new JSONObject().put("DEVICE_KEY", key).put("TOURNAMENT_ID", id)
                    .put("TEAM_NAME", teams[t]).put("PLAYERS", new JSONArray().put(user.getInt("USER_ID"))).put("TOURNAMENT_GROUP_ID", t * 2 / teams.length + 1))
                    .getJSONObject("XSCData").getInt("TEAM_ID"));
        }
        return new JSONObject().put("ID", id).put("GROUND", ground).put("TEAMS", ids);
    }

    /** The hub's HOME, once the tournament is in, and the page its fixtures button opens. */
    static Activity fixturesPage(int tournamentId, int pageType) throws Exception {
        TournamentManageFrag hub = Tm2Run.hub(tournamentId);
        Tm2Run.tab(hub, "HOME");
        TournamentHomeFrag home = Tm2Run.find(hub.getChildFragmentManager(), TournamentHomeFrag.class);
        RecyclerView joined = home.getView().findViewById(R.id.teams_joined_list);
        assertTrue(AppRun.pumpUntil(() -> joined.getAdapter() != null && joined.getAdapter().getItemCount() == 4));
        home.getView().findViewById(R.id.fixtures).performClick();
        Activity page = AppRun.next();
        assertEquals(pageType, page.getIntent().getIntExtra("page_type", 0));
        return page;
    }

    /** Lays the list out and taps the view of that id in its row at the position. */
    static void tap(RecyclerView list, int position, int id) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        AppRun.pumpUntil(() -> true);
    }
}

package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From the tournament's hub: the fixtures tab's "Graph view", and the fixtures link of a cup that names no fixture type. */
@RunWith(RobolectricTestRunner.class)
public class FixturesFromHubTest {

    @Test
    public void graphViewFromTheHubsFixturesTabOpensTheGraph() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000201");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Cove Cup", "Tm2 Pipers", "Tm2 Plovers", "Tm2 Stints", "Tm2 Knots");
        FragmentActivity page = graphView(cup);
        FixtureGraphFragment graph = Tm2Run.find(page.getSupportFragmentManager(), FixtureGraphFragment.class);
        // the entry level's two matches, each to be scheduled
        assertTrue(AppRun.describe(page), AppRun.pumpUntil(() -> AppRun.describe(page).equals("SecondaryActivity [Schedule, Schedule]")));
        assertEquals(cup.getInt("ID") + "", graph.getArguments().getString("tournamentID"));
        // the upper half's Schedule opens the schedule dialog for its pair
        java.util.ArrayList<View> buttons = new java.util.ArrayList<>();
        graph.getView().findViewById(R.id.top_view).findViewsWithText(buttons, "Schedule", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        TournamentScheduleFragment schedule = Tm2Run.dialog(page.getSupportFragmentManager(), TournamentScheduleFragment.class);
        assertTrue(AppRun.pumpUntil(() -> "Tm2 Pipers".equals(ScheduleTest.text(schedule.getDialog(), R.id.team_A_Name))));
        assertEquals("Tm2 Plovers", ScheduleTest.text(schedule.getDialog(), R.id.team_B_Name));
    }

    @Test
    public void graphViewOfATwoTeamCupShowsItsOneMatch() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000662");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Inlet Cup", "Tm2 Grebes", "Tm2 Loons");
        FragmentActivity page = graphView(cup);
        FixtureGraphFragment graph = Tm2Run.find(page.getSupportFragmentManager(), FixtureGraphFragment.class);
        // one round: the two teams' match, to be scheduled, and the loading cover gone
        assertTrue(AppRun.describe(page), AppRun.pumpUntil(() -> AppRun.describe(page).equals("SecondaryActivity [Schedule]")));
        assertEquals(View.GONE, graph.getView().findViewById(R.id.graphLoad).getVisibility());
    }

    @Test
    public void aCupOfNoFixtureTypeOpensAsCustomWithALeagueSlotForEachPair() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000204");
        JSONObject cup = FixturesTest.tournament(me, "Tm2 Dune Cup", "", 0, "Tm2 Geckos", "Tm2 Skinks", "Tm2 Iguanas", "Tm2 Monitors");
        // neither League nor KnockOut: the home's fixtures link opens the custom fixtures
        Activity page = FixturesTest.fixturesPage(cup.getInt("ID"), 2524);
        CustomFixturesFragment custom = Tm2Run.find(((FragmentActivity) page).getSupportFragmentManager(), CustomFixturesFragment.class);
        RecyclerView list = custom.getView().findViewById(R.id.league_recycler);
        assertTrue(AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == 6));
        assertEquals("League Matches", Tm2Run.text(Tm2Run.row(list, 0), R.id.group_name));
        assertEquals("Team 1", Tm2Run.text(Tm2Run.row(list, 5), R.id.team_A));
    }

    /** The tournament page, as the feed's tournament card opens it, on its graph view: the fixtures tab's menu, "Graph view". */
    private static FragmentActivity graphView(JSONObject cup) throws Exception {
        AppRun.launch();
        AppRun.next();
        FragmentActivity page = Robolectric.buildActivity(SecondaryActivity.class, new Intent(RuntimeEnvironment.getApplication(), SecondaryActivity.class)
                .putExtra("page_type", 10).putExtra("TOURNAMENT_ID", cup.getInt("ID")).putExtra("USER_TYPE", "admin").putExtra("From", "")).setup().get();
        TournamentManageFrag hub = Tm2Run.find(page.getSupportFragmentManager(), TournamentManageFrag.class);
        Tm2Run.tab(hub, "FIXTURES");
        TournamentMatchFixturesFragment fixtures = Tm2Run.find(hub.getChildFragmentManager(), TournamentMatchFixturesFragment.class);
        View menu = fixtures.getView().findViewById(R.id.context_menu);
        assertTrue(AppRun.pumpUntil(menu::isEnabled));
        // the menu's "Graph view", as the popup hands it to its listener
        PopupMenu popup = new PopupMenu(page, menu);
        popup.getMenuInflater().inflate(R.menu.fixtures_table_menu, popup.getMenu());
        new GraphViewMenuListener(new FixturesMenuClickListener(fixtures)).onMenuItemClick(popup.getMenu().findItem(R.id.graph_view));
        return page;
    }
}

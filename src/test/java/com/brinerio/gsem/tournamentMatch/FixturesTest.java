package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 50: the hub's FIXTURES tab shows a knock-out tournament's bracket, final first. */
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
}

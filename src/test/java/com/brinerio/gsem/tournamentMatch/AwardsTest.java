package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 54: the organiser gives each of the tournament's awards to a player of a joined team, one award page after another. */
@RunWith(RobolectricTestRunner.class)
public class AwardsTest {

    @Test
    public void eachAwardGoesToThePlayerPicked() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000104");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Bay Cup", "Tm2 Gulls", "Tm2 Terns");
        AppRun.post("Tournament", "update-awards", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("TOURNAMENT_ID", cup.getInt("ID"))
                .put("TOURNAMENT_AWARDS", new JSONArray().put(new JSONObject().put("AWARD_ID", 1).put("AWARD_NAME", "Man of the tournament"))
                        .put(new JSONObject().put("AWARD_ID", 2).put("AWARD_NAME", "Best Bowler"))));
        AppRun.launch();
        AppRun.next();
        // the hub's "choose awards" item opens the flow so
        Intent awards = new Intent(RuntimeEnvironment.getApplication(), ActivityTournMatchFlow.class)
                .putExtra("tournId", "" + cup.getInt("ID")).putExtra("flag", "TournamentAward");
        ActivityTournMatchFlow flow = Robolectric.buildActivity(ActivityTournMatchFlow.class, awards).setup().get();

        BestBowlerFragment page = shown(flow, "Man of the tournament");
        Spinner teams = page.getView().findViewById(R.id.all_players_list);
        AppRun.pumpUntil(() -> teams.getAdapter().getCount() == 3);
        assertEquals(3, teams.getAdapter().getCount());
        // nobody picked: the page asks for a player
        page.getView().findViewById(R.id.next_btn).performClick();
        assertEquals("Please Select player", ShadowToast.getTextOfLatestToast());
        teams.setSelection(1);
        AppRun.pumpUntil(() -> true);
        RecyclerView players = page.getView().findViewById(R.id.players_list);
        AppRun.pumpUntil(() -> players.getAdapter().getItemCount() == 1);
        Tm2Run.tapRow(players, 0);
        page.getView().findViewById(R.id.next_btn).performClick();

        shown(flow, "Best Bowler");
        JSONObject tournament = null;
        for (JSONObject t : AppRun.server().table("tournaments")) if (t.optInt("TOURNAMENT_ID") == cup.getInt("ID")) tournament = t;
        JSONObject winner = tournament.getJSONArray("AWARDS").getJSONObject(0).getJSONArray("WINNERS").getJSONObject(0);
        assertEquals(me.getInt("USER_ID"), winner.getInt("USER_ID"));
    }

    /** The award page of that title, once the flow shows it. */
    static BestBowlerFragment shown(ActivityTournMatchFlow flow, String title) throws Exception {
        final Fragment[] page = new Fragment[1];
        AppRun.pumpUntil(() -> (page[0] = flow.getSupportFragmentManager().findFragmentById(R.id.container)) instanceof BestBowlerFragment
                && page[0].getView() != null && title.equals(((TextView) page[0].getView().findViewById(R.id.text_title)).getText().toString()));
        assertTrue("award page not shown: " + title + " (" + (page[0] == null || page[0].getView() == null ? page[0]
                : ((TextView) page[0].getView().findViewById(R.id.text_title)).getText()) + ")", page[0] instanceof BestBowlerFragment && page[0].getView() != null
                && title.equals(((TextView) page[0].getView().findViewById(R.id.text_title)).getText().toString()));
        return (BestBowlerFragment) page[0];
    }
}

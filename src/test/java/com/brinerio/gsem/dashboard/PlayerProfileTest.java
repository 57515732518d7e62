package com.brinerio.gsem.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 26: a player found in the search opens the player sheet; follow, unfollow and rate there. */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest {

    static PlayerDetailsFragment sheet;

    /** Search for the name, tap the player, and the sheet's card for them. */
    static View openPlayer(String name) throws Exception {
        SearchActivity search = DashRun.search(DashRun.dashboard());
        SearchFragment results = DashRun.shown(search, SearchFragment.class);
        results.searchParam.setText(name);
        assertTrue(AppRun.pumpUntil(() -> results.players.size() == 1 && name.equals(results.players.get(0).getFullName())));
        DashRun.row(results.recycler_view_players, 0).performClick();
        sheet = DashRun.shown(search, PlayerDetailsFragment.class);
        View card = DashRun.row(sheet.recyclerPlayer, 0);
        assertTrue(AppRun.pumpUntil(() -> sheet.progressBar.getVisibility() == View.GONE));
        return card;
    }

    @Test
    public void followingAPlayerCountsTheFollowAndUnfollowingTakesItBack() throws Exception {
        JSONObject kiran = DashRun.user("9610000011", "Kiran Rao");
        JSONObject me = DashRun.user("9610000012", "Deepak Iyer");
        StandInServer server = AppRun.server();
        View card = openPlayer("Kiran Rao");
        assertEquals("Kiran Rao", DashRun.text(card, R.id.txtPlayerName));
        assertEquals("0", DashRun.text(card, R.id.txtFollowers));
        TextView follow = card.findViewById(R.id.btnFollow);
        assertEquals("Follow", follow.getText().toString());

        follow.performClick();
        assertTrue(AppRun.pumpUntil(() -> "Un Follow".equals(follow.getText().toString())));
        assertEquals("1", DashRun.text(card, R.id.txtFollowers));
        assertTrue(DashboardActionsView.follows(server, me, "PLAYER", kiran));

        follow.performClick();
        assertTrue(AppRun.pumpUntil(() -> "Follow".equals(follow.getText().toString())));
        assertEquals("0", DashRun.text(card, R.id.txtFollowers));
        assertTrue(!DashboardActionsView.follows(server, me, "PLAYER", kiran));
    }

    @Test
    public void ratingAPlayerShowsTheNewAverageAndRatingIsThenClosed() throws Exception {
        JSONObject asha = DashRun.user("9610000013", "Asha Pillai");
        DashRun.user("9610000014", "Vikram Shah");
        View card = openPlayer("Asha Pillai");
        RatingBar bar = card.findViewById(R.id.ratingBar);
        assertTrue(!bar.isIndicator());

        bar.getOnRatingBarChangeListener().onRatingChanged(bar, 4f, true);
        assertTrue(AppRun.pumpUntil(() -> "4.0".equals(DashRun.text(card, R.id.txtRating))));
        assertTrue(bar.isIndicator());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(4.0, AppRun.server().table("ratings").stream()
                .filter(r -> r.optInt("REFERENCE_ID") == asha.optInt("USER_ID")).findFirst().get().getDouble("RATING"), 0.001);
    }

    @Test
    public void theTeamsButtonListsTheTeamsThePlayerPlaysIn() throws Exception {
        JSONObject yash = DashRun.user("9610000015", "Yash Thakur");
        DashRun.team(yash, "Thakur Titans");
        DashRun.user("9610000016", "Omkar Joshi");
        View card = openPlayer("Yash Thakur");

        card.findViewById(R.id.layoutTeams).performClick();
        View team = DashRun.row(sheet.recyclerPlayerTeams, 0);
        assertEquals(View.VISIBLE, sheet.layoutTeamDetails.getVisibility());
        assertEquals("Thakur Titans", DashRun.text(team, R.id.txtTeamName));
    }
}

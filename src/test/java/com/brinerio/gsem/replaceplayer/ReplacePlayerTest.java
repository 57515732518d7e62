package com.brinerio.gsem.replaceplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.StandInServer;

import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.onboarding.OnboardingFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 68: replace a player of a match team, in the sheet the match's player list opens. */
@RunWith(RobolectricTestRunner.class)
public class ReplacePlayerTest {

    @Test
    public void aPlayerOfTheMatchIsReplaced() throws Exception {
        int leaving = AppRun.signIn("9500000168").getInt("USER_ID");
        int coming = AppRun.signIn("9500000169").getInt("USER_ID");
        JSONObject me = AppRun.signIn("9500000170");
        StandInServer server = AppRun.server();
        JSONArray teamA = new JSONArray().put(new JSONObject().put("PLAYER_ID", me.getInt("USER_ID"))).put(new JSONObject().put("PLAYER_ID", leaving));
        int matchId = AppRun.post("Match", "quick-match", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("MATCH_DATE", "2026/12/20")
                .put("MATCH_TIME", "7:00 AM").put("ADDRESS", "East Park").put("GROUND_ID", "5").put("TOTAL_PLAYERS", 2)
                .put("TEAM_A", new JSONObject().put("TEAM_NAME", "Greens 68").put("PLAYERS", teamA))
                .put("TEAM_B", new JSONObject().put("TEAM_NAME", "Whites 68").put("PLAYERS", new JSONArray()))).getInt("XSCData");
        JSONObject match = null;
        for (JSONObject row : server.table("matches")) if (row.getInt("MATCH_ID") == matchId) match = row;

        AppRun.launch();
        FragmentActivity dashboard = (FragmentActivity) AppRun.next();
        // as the match sheet's ReplacePlayerClickListener opens it
        OnboardingFragment sheet = OnboardingFragment.newMatchInstance("replace_tourn_player", String.valueOf(matchId),
                String.valueOf(match.getInt("MATCH_TEAM_A_ID")), String.valueOf(match.getInt("TEAM_A_ID")), String.valueOf(leaving), null);
        final boolean[] refreshed = {false};
        sheet.setRefreshListener(() -> refreshed[0] = true);
        sheet.show(dashboard.getSupportFragmentManager(), "create match dialog");
        shadowOf(Looper.getMainLooper()).idle();
        ReplacePlayerFragment replace = (ReplacePlayerFragment) sheet.getChildFragmentManager().getFragments().get(0);

        // the candidates are the players not in the match; the user looks one up by name
        replace.searchPlayer.setText("9500000169");
        assertTrue(AppRun.pumpUntil(() -> replace.players.size() == 1));
        RecyclerView list = replace.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        replace.btnInvitePlayers.performClick();
        assertTrue(AppRun.pumpUntil(() -> refreshed[0]));

        for (JSONObject side : server.table("match_teams")) {
            if (side.getInt("MATCH_TEAM_ID") == match.getInt("MATCH_TEAM_A_ID")) {
                assertEquals("[" + me.getInt("USER_ID") + "," + coming + "]", side.getJSONArray("PLAYERS").toString());
            }
        }
    }
}

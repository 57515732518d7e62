package com.brinerio.gsem.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.tournamentMatch.ManOfMatchFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 46 and 47: choosing a match's scorer or cameraman (DialogScoringFragment
 * "Live_score_cameraman", as the live score menu opens it) and the man of the match once it's
 * played out (ScoreActivity's "CHOOSE AWARDS").
 */
@RunWith(RobolectricTestRunner.class)
public class MatchPlayersTest {

    static Fragment cameraman(FragmentActivity host, ScoringRun run, int actionType) throws InterruptedException {
        Bundle args = new Bundle();
        args.putInt("actionType", actionType);
        args.putInt("matchId", run.matchId);
        DialogScoringFragment.newInstance("Live_score_cameraman", "", args).show(host.getSupportFragmentManager(), "scoring dialog");
        AppRun.pumpUntil(() -> ScoringRun.step(host, "scoring dialog") instanceof LiveCameraManFragment
                && ((LiveCameraManFragment) ScoringRun.step(host, "scoring dialog")).players.size() == 6);
        return ScoringRun.step(host, "scoring dialog");
    }

    @Test
    public void theScorerHandsScoringToAnotherPlayer() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9600000001", "9600000002");
        run.readyToScore(2);
        FragmentActivity dashboard = (FragmentActivity) ScoringRun.dashboard();
        LiveCameraManFragment pick = (LiveCameraManFragment) cameraman(dashboard, run, AppHelper.requestCodeLive);
        assertEquals("Choose Scorer", pick.pageTitle.getText().toString());

        // nobody picked: refused on the screen
        ScoringRun.tap(pick.btnNextCameraMan);
        assertTrue(ShadowToast.showedToast("Choose scorer"));

        // the other captain (the first player of B's side) takes over
        int row = -1;
        for (int i = 0; i < pick.players.size(); i++) if (pick.players.get(i).getUserId() == run.captainB.getInt("USER_ID")) row = i;
        ScoringRun.clickIn(pick.choosePlayerRecycler, row, R.id.trnmt_player);
        ScoringRun.tap(pick.btnNextCameraMan);
        assertTrue(AppRun.pumpUntil(() -> ShadowToast.showedToast("Scorer choosed successfully")));
        assertEquals(run.captainB.getInt("USER_ID"), run.details().getInt("scorer_id"));
        // so A's balls no longer count
        JSONObject refused = run.ball("0.1", 1, run.player(run.captainA, 0), run.player(run.captainB, 0));
        assertEquals("Only the scorer can update the score", refused.getString("XSCMessage"));
    }

    @Test
    public void aCameramanIsChosenFromTheMatchPlayers() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9600000011", "9600000012");
        run.readyToScore(2);
        FragmentActivity dashboard = (FragmentActivity) ScoringRun.dashboard();
        LiveCameraManFragment pick = (LiveCameraManFragment) cameraman(dashboard, run, AppHelper.requestCodeMatch);
        assertEquals("Choose Cameraman", pick.pageTitle.getText().toString());
        ScoringRun.clickIn(pick.choosePlayerRecycler, 1, R.id.trnmt_player);
        int chosen = pick.players.get(1).getUserId();
        ScoringRun.tap(pick.btnNextCameraMan);
        backend.StandInServer server = AppRun.server();
        assertTrue(AppRun.pumpUntil(() -> server.table("match_scores").stream()
                .anyMatch(s -> s.optInt("MATCH_ID") == run.matchId && s.has("STREAMERS"))));
        JSONArray streamers = AppRun.server().table("match_scores").stream().filter(s -> s.optInt("MATCH_ID") == run.matchId)
                .findFirst().get().getJSONArray("STREAMERS");
        assertEquals(chosen, streamers.getInt(0));
    }

    @Test
    public void theManOfTheMatchIsChosenWhenTheMatchIsOver() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9600000021", "9600000022");
        run.playOut();
        assertEquals("COMPLETED", run.details().getString("status_str"));
        assertEquals(run.teamB + " won by 2 wickets", run.details().getString("result"));

        ScoringRun.dashboard();
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class).putExtra("MATCH_ID", run.matchId)).setup().get();
        assertTrue(AppRun.pumpUntil(() -> score.scoreActionButton.getText().toString().equals("CHOOSE AWARDS")));
        ScoringRun.tap(score.scoreActionButton);
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(score, "scoring dialog") instanceof ManOfMatchFragment
                && ((RecyclerView) ScoringRun.step(score, "scoring dialog").getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 6));
        View award = ScoringRun.step(score, "scoring dialog").getView();
        ScoringRun.clickIn(award.findViewById(R.id.recyclerView), 0, R.id.trnmt_player);
        ScoringRun.tap(award.findViewById(R.id.btnNext));
        assertTrue(AppRun.pumpUntil(() -> run.details().optBoolean("AWARD_ISSUED")));
        JSONObject summary = AppRun.post("MatchScore", "get-match-summary", run.body()).getJSONObject("XSCData");
        assertEquals("Man of the match", summary.getJSONArray("AWARDS").getJSONObject(0).getString("AWARD_NAME"));
    }
}

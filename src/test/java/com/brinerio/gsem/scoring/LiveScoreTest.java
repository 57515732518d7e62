package com.brinerio.gsem.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import backend.StandInServer;

import com.brinerio.gsem.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A player who isn't the scorer opens a live match from a match list (MatchClickListener
 * shows DialogScoringFragment "Live_score" with the match id), sees the score the socket side
 * sends, and claps once.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

    @Test
    public void theLiveScoreShowsAndAClapGoesOutOnce() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9400000001", "9400000002");
        run.readyToScore(2);
        // One ball of four runs, with no extras and no wicket, batted by A's first player and
        // bowled by B's first. It is why the dialog must later read 4/0 (0.1 Ovs).
        run.score("ball-update", new JSONObject().put("OVER", "0.1").put("RUNS", 4).put("EXTRAS", 0).put("EXTRAS_TYPE", "")
                .put("BATSMAN", run.player(run.captainA, 0)).put("BOWLER", run.player(run.captainB, 0)).put("WICKET", 0));
        StandInServer server = AppRun.server();

        // the other captain watches
        AppRun.signIn("9400000002");
        FragmentActivity dashboard = (FragmentActivity) ScoringRun.dashboard();
        Bundle args = new Bundle();
        args.putString("match_id", String.valueOf(run.matchId));
        DialogScoringFragment.newInstance("Live_score", "", args).show(dashboard.getSupportFragmentManager(), "live");

        // The step is looked up again on every poll, so the check passes only once the tagged
        // fragment is a LiveScoreDialogFragment whose team A name has been filled in.
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(dashboard, "live") instanceof LiveScoreDialogFragment
                && run.teamA.equals(((LiveScoreDialogFragment) ScoringRun.step(dashboard, "live")).txtTeamAName.getText().toString())));
        LiveScoreDialogFragment live = (LiveScoreDialogFragment) ScoringRun.step(dashboard, "live");
        assertEquals("4/0 (0.1 Ovs)", live.txtTeamAScore.getText().toString());
        assertEquals("Player 9400000001", live.strikerName.getText().toString());
        assertTrue(server.events.contains("get_score " + run.matchId));

        ScoringRun.tap(live.winnerClap);
        assertTrue(AppRun.pumpUntil(() -> server.events.stream().anyMatch(e -> e.startsWith("clap_them"))));
        ScoringRun.tap(live.winnerClap);
        // Only the first tap is expected to reach the server. The second is checked through the
        // toast, not by counting events.
        assertTrue(ShadowToast.showedToast("Already Clapped"));
    }
}

package com.brinerio.gsem.scoring;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The full score page (Secondary 160, as the live score menu's "view full score" opens it)
 * with its summary, scorecard and commentary tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ScorecardTest {

    @Test
    public void summaryScorecardAndCommentaryTellTheSameInnings() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9500000001", "9500000002");
        // Two overs, so the two balls below leave the innings still open.
        run.readyToScore(2);
        int striker = run.player(run.captainA, 0);
        int bowler = run.player(run.captainB, 0);
        run.score("ball-update", new JSONObject().put("OVER", "0.1").put("RUNS", 4).put("EXTRAS", 0).put("EXTRAS_TYPE", "")
                .put("BATSMAN", striker).put("BOWLER", bowler).put("WICKET", 0));
        // The striker is out bowled on the second ball, so the expected total is 4 runs for 1
        // wicket, and the dismissal credits the bowler, captain B.
        run.score("ball-update", new JSONObject().put("OVER", "0.2").put("RUNS", 0).put("EXTRAS", 0).put("EXTRAS_TYPE", "")
                .put("BATSMAN", striker).put("BOWLER", bowler).put("WICKET", 1).put("WHO_OUT", striker).put("HOW_OUT", "Bowled"));

        ScoringRun.dashboard();
        Activity page = Robolectric.buildActivity(SecondaryActivity.class, new Intent(RuntimeEnvironment.getApplication(), SecondaryActivity.class)
                .putExtra("page_type", 160).putExtra("MATCH_ID", String.valueOf(run.matchId)).putExtra("TOURN_ID", "0")).setup().get();

        // Holds the last description taken inside the lambda, so a timeout reports what the page
        // actually showed.
        String[] shown = new String[1];
        boolean all = AppRun.pumpUntil(() -> {
            shown[0] = AppRun.describe(page);
            return shown[0].contains(run.teamA + "   VS  " + run.teamB)
                    && shown[0].contains(run.teamA + " won the toss and chose to bat")
                    && shown[0].contains("4/1")
                    && shown[0].contains("b Player 9500000002")
                    && shown[0].contains("Player 9500000002 to Player 9500000001, 4 runs");
        });
        assertTrue(shown[0], all);
    }

    /** The summary opened in the first innings shows the result once the match ends and its page reloads. */
    @Test
    public void theSummaryShowsTheResultWhenTheMatchEnds() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9500000003", "9500000004");
        // One over: the five dots below end the first innings at 4/0.
        run.readyToScore(1);
        run.ball("0.1", 4, run.player(run.captainA, 0), run.player(run.captainB, 0));

        ScoringRun.dashboard();
        Activity page = Robolectric.buildActivity(SecondaryActivity.class, new Intent(RuntimeEnvironment.getApplication(), SecondaryActivity.class)
                .putExtra("page_type", 160).putExtra("MATCH_ID", String.valueOf(run.matchId)).putExtra("TOURN_ID", "0")).setup().get();
        android.view.View result = page.findViewById(com.brinerio.dya.R.id.matchCompletedInfo);
        // Waits for the summary to load, so the GONE check is made on a loaded page and not on one
        // still fetching.
        assertTrue(AppRun.pumpUntil(() -> page.findViewById(com.brinerio.dya.R.id.summaryInfo).getVisibility() == android.view.View.VISIBLE));
        assertTrue(result.getVisibility() == android.view.View.GONE);

        // the rest of the match: the first innings ends, B chases it down with a six
        for (int i = 2; i <= 6; i++) run.ball("0." + i, 0, run.player(run.captainA, 0), run.player(run.captainB, 0));
        run.score("update-match-status", new JSONObject().put("STATUS", "PLAY-ONGOING").put("ADDITIONAL_INFO", ""));
        run.score("create-batsman", new JSONObject().put("STRIKER", 1).put("BATSMAN", run.player(run.captainB, 0)));
        run.score("create-batsman", new JSONObject().put("STRIKER", 0).put("BATSMAN", run.player(run.captainB, 1)));
        run.score("create-bowler", new JSONObject().put("BOWLER", run.player(run.captainA, 0)));
        // B's six off its first ball passes A's 4, so B wins in the second innings.
        run.ball("0.1", 6, run.player(run.captainB, 0), run.player(run.captainA, 0));
        // the socket's full_scorecard for the match, as MyApp hands it on
        com.brinerio.gsem.helpers.AppHelper.broadcastLiveScore(page, run.matchId);
        // Passes only once the reloaded summary names B as winner and the result view is visible
        // with some text.
        assertTrue(AppRun.pumpUntil(() -> AppRun.describe(page).contains(run.teamB + " won by")
                && result.getVisibility() == android.view.View.VISIBLE && ((android.widget.TextView) result).getText().length() > 0));
    }
}

package com.brinerio.gsem.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With the wagon wheel on in the score settings, a four opens the wagon wheel page
 * (Secondary 172); the scorer marks where the ball went, and the shot shows in the match's
 * wagon wheel statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class WagonWheelTest {

    @Test
    public void aFourIsMarkedOnTheWagonWheel() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9700000001", "9700000002");
        ScoreActivity score = scoreScreenWithTheWheel(run);
        ScoringRun.tap(score.findViewById(R.id.scoreFour));
        ScoringRun.tap(score.findViewById(R.id.addScores));

        Activity wheel = AppRun.next();
        assertTrue(wheel instanceof SecondaryActivity);
        assertEquals(172, wheel.getIntent().getIntExtra("page_type", 0));
        View ground = wheel.findViewById(R.id.image);
        ground.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 280, 40, 0));
        ScoringRun.tap(wheel.findViewById(R.id.done));
        assertTrue(wheel.isFinishing());
        shadowOf(score).receiveResult(wheel.getIntent(), Activity.RESULT_OK, shadowOf(wheel).getResultIntent());

        assertTrue(AppRun.pumpUntil(() -> ((android.widget.TextView) score.findViewById(R.id.teamAScore)).getText().toString().equals("4/0 (0.1 Ovs)")));
        JSONArray shots = AppRun.post("Player", "wagon-wheel-statistics", run.body().put("MATCH_TEAM_ID", String.valueOf(run.matchTeamA)))
                .getJSONObject("XSCData").getJSONArray("WAGON_WHEEL_DETAILS");
        assertEquals(1, shots.length());
        assertEquals("4", shots.getJSONObject(0).getString("RUNS"));
        assertTrue(shots.getJSONObject(0).getDouble("X_AXIS") > 0);
    }

    /** A dot ball after a marked four goes straight to the server (no wheel for dots): it carries no point of its own. */
    @Test
    public void aDotBallAfterAMarkedFourSendsNoShot() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9700000003", "9700000004");
        ScoreActivity score = scoreScreenWithTheWheel(run);
        ScoringRun.tap(score.findViewById(R.id.scoreFour));
        ScoringRun.tap(score.findViewById(R.id.addScores));
        Activity wheel = AppRun.next();
        wheel.findViewById(R.id.image).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 280, 40, 0));
        ScoringRun.tap(wheel.findViewById(R.id.done));
        shadowOf(score).receiveResult(wheel.getIntent(), Activity.RESULT_OK, shadowOf(wheel).getResultIntent());
        assertTrue(AppRun.pumpUntil(() -> ((android.widget.TextView) score.findViewById(R.id.teamAScore)).getText().toString().equals("4/0 (0.1 Ovs)")
                && score.pageLoading.getVisibility() == View.GONE));

        // the next ball, a dot
        ScoringRun.tap(score.findViewById(R.id.scoreZero));
        ScoringRun.tap(score.findViewById(R.id.addScores));
        assertTrue(AppRun.pumpUntil(() -> ((android.widget.TextView) score.findViewById(R.id.teamAScore)).getText().toString().equals("4/0 (0.2 Ovs)")));
        JSONArray shots = AppRun.post("Player", "wagon-wheel-statistics", run.body().put("MATCH_TEAM_ID", String.valueOf(run.matchTeamA)))
                .getJSONObject("XSCData").getJSONArray("WAGON_WHEEL_DETAILS");
        assertEquals(1, shots.length());
        assertEquals("4", shots.getJSONObject(0).getString("RUNS"));
    }

    /** The score screen of a match ready to score, with the wagon wheel on in its settings, once loaded. */
    private static ScoreActivity scoreScreenWithTheWheel(ScoringRun run) throws Exception {
        run.readyToScore(2);
        run.score("add-scorecard-settings", new JSONObject().put("SCORE_SETTINGS", new JSONObject().put("WIDE", true).put("NO BALL", true)
                .put("BYES", true).put("LEG BYES", true).put("WAGON WHEEL", true).put("WAGON RUNS", false).put("WAGON ZERO", false)));

        ScoringRun.dashboard();
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class).putExtra("MATCH_ID", run.matchId)).setup().get();
        // the scorer taps once the page has loaded (its loading view gone): a load that lands later clears the keys
        assertTrue(AppRun.pumpUntil(() -> score.wagonWheelEnabled && score.scoreKeyboard.getVisibility() == View.VISIBLE
                && score.pageLoading.getVisibility() == View.GONE));
        return score;
    }
}

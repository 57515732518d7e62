package com.brinerio.gsem.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The scorer scores ball by ball in ScoreActivity, opened with the match id as the
 * scorer's step (MatchUpdateReceiver "Scorer_Updated") opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreBallByBallTest {

    /**
     * Opens the dashboard first, then builds ScoreActivity for the match id. It returns once team
     * A's name is shown and wagonWheelEnabled is false. Neither wait is asserted, so a slow load
     * shows up as a later failed assertion.
     */
    static ScoreActivity open(ScoringRun run) throws Exception {
        ScoringRun.dashboard();
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class).putExtra("MATCH_ID", run.matchId)).setup().get();
        AppRun.pumpUntil(() -> run.teamA.equals(text(activity, R.id.teamAName)));
        // the scorecard settings (wagon wheel off) come with the load
        AppRun.pumpUntil(() -> !activity.wagonWheelEnabled);
        return activity;
    }

    static String text(ScoreActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A ball is two taps: the run button picks the outcome and addScores submits it. Callers wait
     * for addScoresButton to be enabled again before the next ball.
     */
    static void ball(ScoreActivity activity, int runButton) throws InterruptedException {
        ScoringRun.tap(activity.findViewById(runButton));
        ScoringRun.tap(activity.findViewById(R.id.addScores));
    }

    @Test
    public void ballsMoveTheScoreAndUndoTakesTheLastOneBack() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9300000001", "9300000002");
        run.readyToScore(2);
        ScoreActivity activity = open(run);
        // Before any ball, the batting side shows 0/0 (0.0 Ovs) and the other side Yet to bat.
        assertEquals("0/0 (0.0 Ovs)", text(activity, R.id.teamAScore));
        assertEquals("Yet to bat", text(activity, R.id.teamBScore));

        ball(activity, R.id.scoreFour);
        assertTrue(AppRun.pumpUntil(() -> text(activity, R.id.teamAScore).equals("4/0 (0.1 Ovs)")));
        AppRun.pumpUntil(() -> activity.addScoresButton.isEnabled());
        ball(activity, R.id.scoreOne);
        // A four gave 4/0 (0.1 Ovs). A single adds one run and one ball: 5/0 (0.2 Ovs).
        assertTrue(AppRun.pumpUntil(() -> text(activity, R.id.teamAScore).equals("5/0 (0.2 Ovs)")));
        // the socket side's live score follows the stand-in's record
        assertEquals("5/0 (0.2 Ovs)", AppRun.server().liveScores.get(String.valueOf(run.matchId)).getJSONObject("TEAM_A").getString("RUN_STR"));

        // undo: tap the latest ball of the over and confirm
        RecyclerView over = activity.findViewById(R.id.overInformation);
        // Two balls in the current over give two rows. Row 1 is the single just scored, and
        // tapping it asks to undo it.
        assertEquals(2, over.getAdapter().getItemCount());
        ScoringRun.clickRow(over, 1);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        ScoringRun.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming removes the single, giving 4/0 (0.1 Ovs) both on screen and in the server's
        // live score.
        assertTrue(AppRun.pumpUntil(() -> text(activity, R.id.teamAScore).equals("4/0 (0.1 Ovs)")));
        assertEquals("4/0 (0.1 Ovs)", AppRun.server().liveScores.get(String.valueOf(run.matchId)).getJSONObject("TEAM_A").getString("RUN_STR"));
    }

    @Test
    public void aRetiredBowlerLeavesTheOverToAnother() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9300000051", "9300000052");
        run.readyToScore(2);
        // One run is posted straight to the server before the screen opens, so the activity loads
        // with a bowler in mid-over.
        run.ball("0.1", 1, run.player(run.captainA, 0), run.player(run.captainB, 0));
        ScoreActivity activity = open(run);
        AppRun.pumpUntil(() -> text(activity, R.id.teamAScore).equals("1/0 (0.1 Ovs)"));

        // the scorer's menu: Retire Bowler, confirmed; the over wants a new bowler
        assertTrue(ScoringRun.menu(activity, "Retire Bowler"));
        ScoringRun.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // After the confirm, the screen asks for a new bowler before the over can go on.
        assertTrue(AppRun.pumpUntil(() -> activity.scoreActionButton.getText().toString().equals("Choose Bowler")));
    }

    @Test
    public void aWideCountsButIsBowledAgain() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9300000011", "9300000012");
        run.readyToScore(2);
        ScoreActivity activity = open(run);
        ScoringRun.tap(activity.findViewById(R.id.scoreWide));
        ScoringRun.tap(activity.findViewById(R.id.addScores));
        // A wide adds one run but no legal ball, so the score is 1/0 and the over count stays 0.0.
        assertTrue(AppRun.pumpUntil(() -> text(activity, R.id.teamAScore).equals("1/0 (0.0 Ovs)")));
    }

    @Test
    public void aWicketAsksForTheNextBatsman() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9300000031", "9300000032");
        run.readyToScore(2);
        ScoreActivity activity = open(run);
        ScoringRun.tap(activity.findViewById(R.id.scoreWicket));
        ScoringRun.tap(activity.findViewById(R.id.addScores));
        AppRun.pumpUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_PLAYER_SELECT") instanceof WicketFragmentNew);
        WicketFragmentNew wicket = (WicketFragmentNew) activity.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_PLAYER_SELECT");
        // The wicket sheet is a WicketFragmentNew under BOTTOM_SHEET_PLAYER_SELECT. Its first name
        // is the striker, captain A's first player.
        assertEquals("Player 9300000031", wicket.playerOneName.getText().toString());
        // "Bowled" comes picked, with the striker as the one out
        ScoringRun.tap(wicket.addWicket);
        // One ball, one wicket, no runs: 0/1 (0.1 Ovs). A new striker is then needed.
        assertTrue(AppRun.pumpUntil(() -> text(activity, R.id.teamAScore).equals("0/1 (0.1 Ovs)")
                && activity.scoreActionButton.getText().toString().equals("Choose Striker")));
        // OUT_TEXT names the dismissal and the bowler, captain B's first player.
        assertEquals("Bowled b Player 9300000032",
                run.details().getJSONObject("team").getJSONObject("teamA").getJSONArray("players").getJSONObject(0).getString("OUT_TEXT"));
    }

    @Test
    public void theSecondInningsStartsAfterTheBreak() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9300000041", "9300000042");
        // readyToScore(1) sets a one-over innings, so the six balls below end it: a four, then
        // five dots, for 4/0 (1.0 Ovs).
        run.readyToScore(1);
        run.ball("0.1", 4, run.player(run.captainA, 0), run.player(run.captainB, 0));
        // Balls 0.2 to 0.6, each a dot by the same batsman and bowler.
        for (int i = 2; i <= 6; i++) run.ball("0." + i, 0, run.player(run.captainA, 0), run.player(run.captainB, 0));
        ScoreActivity activity = open(run);
        assertEquals("Start match (Innings Break)", activity.scoreActionButton.getText().toString());
        ScoringRun.tap(activity.scoreActionButton);
        android.app.AlertDialog start = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The action button offers the second innings, and confirming its dialog starts it.
        ScoringRun.tap(start.getButton(DialogInterface.BUTTON_POSITIVE));
        // MatchScore/update-match-status PLAY-ONGOING: B bats now and needs five
        assertTrue(AppRun.pumpUntil(() -> activity.scoreActionButton.getText().toString().equals("Choose Striker")));
        assertEquals("4/0 (1.0 Ovs)", text(activity, R.id.teamAScore));
        // The target is the first innings total plus one, 4 + 1 = 5 runs, from the six balls of a
        // one-over innings.
        assertEquals(run.teamB + " need 5 runs in 6 balls", text(activity, R.id.resultForMatch));
    }

    @Test
    public void theOverEndsAndANewBowlerIsAsked() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9300000021", "9300000022");
        run.readyToScore(2);
        // Five dots posted directly fill 0.1 to 0.5, so the single tap below is the over's sixth
        // ball.
        for (int i = 1; i <= 5; i++) {
            run.score("ball-update", new JSONObject().put("OVER", "0." + i).put("RUNS", 0).put("EXTRAS", 0).put("EXTRAS_TYPE", "")
                    .put("BATSMAN", run.player(run.captainA, 0)).put("BOWLER", run.player(run.captainB, 0)).put("WICKET", 0));
        }
        ScoreActivity activity = open(run);
        ball(activity, R.id.scoreZero);
        // a maiden over: the scorer is asked for the next bowler, and the last one can't bowl again
        assertTrue(AppRun.pumpUntil(() -> activity.scoreActionButton.getText().toString().equals("Choose Bowler")));
        // The same bowler is refused for the next over with this message.
        JSONObject again = run.score("create-bowler", new JSONObject().put("BOWLER", run.player(run.captainB, 0)));
        assertEquals("This bowler bowled the last over", again.getString("XSCMessage"));
    }

    @Test
    public void theNonStrikerIconSwapsTheBatsmenAfterTheMenuRedrawsTheList() throws Exception {
        ScoringRun run = ScoringRun.quickMatch("9300000061", "9300000062");
        run.readyToScore(2);
        ScoreActivity activity = open(run);
        RecyclerView batting = activity.battingRecyclerView;
        // The clicks below use the third row, so the wait ends only once the batting list shows
        // three rows.
        assertTrue(AppRun.pumpUntil(() -> batting.getAdapter().getItemCount() == 3));
        // the non-striker's icon (third row) asks to swap the batsmen; the scorer says no at first
        ScoringRun.clickIn(batting, 2, R.id.nonStriker);
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask != null && ask.isShowing());
        // Declining the first ask leaves both batsmen where they were.
        ScoringRun.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        // a pick in the scorer's menu redraws the batsmen; the scorer closes the dialog it opened
        assertTrue(ScoringRun.menu(activity, "Choose Cameraman"));
        assertTrue(AppRun.pumpUntil(() -> ScoringRun.step(activity, "scoring dialog") instanceof LiveCameraManFragment));
        ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("scoring dialog")).getDialog().cancel();
        // and asks again
        ScoringRun.clickIn(batting, 2, R.id.nonStriker);
        android.app.AlertDialog swap = ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog must appear, not the declined one, which shows the redrawn row still
        // answers the icon's click.
        assertTrue(swap != ask && swap.isShowing());
        ScoringRun.tap(swap.getButton(DialogInterface.BUTTON_POSITIVE));
        int nonStriker = run.player(run.captainA, 1);
        // The swap is read from the server: captain A's second player must now have STRIKER 1. The
        // loop returns false until the batsman list exists and includes him.
        assertTrue(AppRun.pumpUntil(() -> {
            org.json.JSONArray batsmen = run.details().optJSONArray("batsman");
            for (int i = 0; batsmen != null && i < batsmen.length(); i++) {
                if (batsmen.optJSONObject(i).optInt("BATSMAN") == nonStriker) return batsmen.optJSONObject(i).optInt("STRIKER") == 1;
            }
            return false;
        }));
    }
}

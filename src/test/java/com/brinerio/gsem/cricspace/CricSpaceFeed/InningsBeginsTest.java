/*
 * Checks the innings-start page that SecondaryActivity opens after a toss. matchAfterToss writes a
 * two-a-side match straight into the server's tables and posts the toss through the API.
 * openInnings launches the app and then builds the page with the extras the toss screen passes.
 * The tests check that Continue without a striker sends nothing, and that a full selection is
 * accepted, opens the scoring screen and is refused when sent again.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.StandInServer;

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
import org.robolectric.shadows.ShadowToast;

/** The innings-start page after the toss: the openers and the bowler are chosen, then sent. */
@RunWith(RobolectricTestRunner.class)
public class InningsBeginsTest {

    /** A match of two sides of two players, its toss done (team A bats), as the match and toss screens leave it. */
    static int[] matchAfterToss(String scorerMobile) throws Exception {
        StandInServer server = AppRun.server();
        int[] users = new int[4];
        // Player mobiles are built from the scorer's last digit, so tests with different scorers
        // share no players: for scorer 9000000379 they are 90000003709, 90000003719, 90000003729
        // and 90000003739.
        for (int i = 0; i < 4; i++) users[i] = AppRun.signIn("90000003" + (70 + i) + scorerMobile.substring(9)).getInt("USER_ID");
        JSONObject scorer = AppRun.signIn(scorerMobile);
        // The ids derive from the first player's USER_ID: if it were 5, the match would be 37005,
        // team A 370051 and team B 370052, the three values returned below in that order.
        int matchId = 37000 + users[0];
        server.table("match_teams").add(new JSONObject().put("MATCH_TEAM_ID", matchId * 10 + 1).put("MATCH_ID", matchId).put("TEAM_ID", 0)
                .put("TEAM_NAME", "Rovers").put("PLAYERS", new JSONArray().put(users[0]).put(users[1])));
        server.table("match_teams").add(new JSONObject().put("MATCH_TEAM_ID", matchId * 10 + 2).put("MATCH_ID", matchId).put("TEAM_ID", 0)
                .put("TEAM_NAME", "Strikers").put("PLAYERS", new JSONArray().put(users[2]).put(users[3])));
        server.table("matches").add(new JSONObject().put("MATCH_ID", matchId).put("TOTAL_PLAYERS", 2).put("STATUS", "Live")
                .put("LATITUDE", -45.0).put("LONGITUDE", 170.0)
                .put("USER_ID", scorer.getInt("USER_ID")).put("MATCH_TEAM_A_ID", matchId * 10 + 1).put("MATCH_TEAM_B_ID", matchId * 10 + 2));
        // The toss goes through the server's MatchScore/toss action with the scorer's device key:
        // team A wins it and bats, over two overs.
        AppRun.post("MatchScore", "toss", new JSONObject().put("DEVICE_KEY", scorer.getString("DEVICE_KEY")).put("MATCH_ID", matchId)
                .put("TOSS_WON", matchId * 10 + 1).put("TOSS_LOSS", matchId * 10 + 2).put("TOSS_DECISION", "BAT").put("OVERS", 2));
        return new int[]{matchId, matchId * 10 + 1, matchId * 10 + 2};
    }

    /** The app started as the scorer (its settings come from the splash), then the page as the toss screen opens it (TournMatchFlowCallback's extras). */
    static Activity openInnings(int[] match) throws Exception {
        AppRun.launch();
        // next() is called only so that the splash hands over; the screen it returns is not used.
        AppRun.next();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondaryActivity.class);
        intent.putExtra("MATCH_ID", match[0]);
        intent.putExtra("TEAM A", String.valueOf(match[1]));
        intent.putExtra("TEAM B", String.valueOf(match[2]));
        intent.putExtra("TEAM_A_NAME", "Rovers");
        intent.putExtra("TEAM_B_NAME", "Strikers");
        intent.putExtra("TEAMWON_ID", String.valueOf(match[1]));
        intent.putExtra("page_type", 169);
        return Robolectric.buildActivity(SecondaryActivity.class, intent).setup().get();
    }

    @Test
    public void pickersOpenOnceTheSidesAreKnownAndContinueWantsAStriker() throws Exception {
        int[] match = matchAfterToss("9000000379");
        Activity page = openInnings(match);
        assertEquals("Rovers", ((android.widget.TextView) page.findViewById(R.id.teamAname)).getText().toString());
        // The striker picker becomes enabled after the page has loaded the sides, so its state is
        // polled.
        assertTrue(AppRun.pumpUntil(() -> page.findViewById(R.id.selectStriker).isEnabled()));

        // Baseline count of create-match-batsman-bowler calls; the refused Continue must leave it
        // unchanged.
        long sent = calls(AppRun.server(), "MatchScore/create-match-batsman-bowler");
        page.findViewById(R.id.btnContinue).performClick();
        // (the button's click guard re-arms on the main looper)
        shadowOf(Looper.getMainLooper()).idle();
        // With no striker chosen, the page shows this toast instead of sending.
        assertEquals("Please select Striker", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, calls(AppRun.server(), "MatchScore/create-match-batsman-bowler"));
    }

    @Test
    public void openersAndBowlerStartTheInnings() throws Exception {
        int[] match = matchAfterToss("9000000389");
        Activity page = openInnings(match);
        assertTrue(AppRun.pumpUntil(() -> page.findViewById(R.id.selectStriker).isEnabled()));
        InningsBeginsFragment innings = (InningsBeginsFragment) ((android.support.v7.app.AppCompatActivity) page).getSupportFragmentManager()
                .findFragmentByTag("innings fragment");
        // what the three player sheets hand back (their MATCH_TEAM_PLAYER_IDs)
        innings.strikerId = String.valueOf(match[1] * 1000 + 1);
        innings.nonStrikerId = String.valueOf(match[1] * 1000 + 2);
        // Player ids are the team id times 1000 plus a position: with team A at 370051 the openers
        // are 370051001 and 370051002, and the bowler is team B's first; bowlerId takes an int
        // where the batsmen take strings.
        innings.bowlerId = match[2] * 1000 + 1;
        page.findViewById(R.id.btnContinue).performClick();
        StandInServer server = AppRun.server();
        assertTrue(AppRun.pumpUntil(() -> calls(server, "MatchScore/create-match-batsman-bowler") > 0));
        // accepted: the scoring screen opens for the match
        Intent[] next = new Intent[1];
        // Started activities are drained until one whose class name ends in .ScoreActivity
        // appears; the array keeps the last intent read so its MATCH_ID can be checked.
        assertTrue(AppRun.pumpUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().endsWith(".ScoreActivity")));
        assertEquals(match[0], next[0].getIntExtra("MATCH_ID", 0));
        // Sending the same openers and bowler again through the API must be refused, since the
        // request accepted above has already begun the innings.
        JSONObject refused = AppRun.post("MatchScore", "create-match-batsman-bowler", new JSONObject()
                .put("DEVICE_KEY", com.brinerio.gsem.helpers.AppHelper.getDeviceKey(page)).put("MATCH_ID", match[0])
                .put("BATSMANS", new JSONArray().put(new JSONObject().put("BATSMANS", match[1] * 1000 + 1).put("STRIKER", true))
                        .put(new JSONObject().put("BATSMANS", match[1] * 1000 + 2).put("STRIKER", false)))
                .put("BOWLER", match[2] * 1000 + 1));
        assertEquals("The innings has already begun", refused.getString("XSCMessage"));
    }

    /**
     * Counts the recorded calls equal to the action; the stream runs while holding the list's own
     * lock, so calls the server records meanwhile can't interleave with it.
     */
    static long calls(StandInServer server, String action) {
        java.util.List<String> calls = server.calls;
        synchronized (calls) {
            return calls.stream().filter(call -> call.equals(action)).count();
        }
    }
}

/*
 * Two Robolectric tests that open ActivityTournMatchFlow directly with hand-built intent extras
 * and check where each one leads. The first test sets up an organiser and a four-team knock-out
 * cup through Tm2Run, then schedules the first two teams. It then walks the toss and bat-or-bowl
 * fragments and checks what the server recorded and what was sent on the socket. The second test
 * starts a quick-match countdown and moves the clock past its end. The helpers tap, step and
 * waitStarted all poll through AppRun.pumpUntil, so each assertion runs only once the UI or server
 * has caught up or the polling gives up.
 */
package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The scorer of a tournament match does the toss (won by, bat or bowl) and goes on to the innings' players. */
@RunWith(RobolectricTestRunner.class)
public class TossFlowTest {

    /**
     * Team A wins the toss by a tap on imgATeam and chooses to bat; the flow then hands over to
     * SecondaryActivity.
     */
    @Test
    public void tossWonAndBatChosenIsSentAndTheInningsPageOpens() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000103");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Reef Cup", "Tm2 Sharks", "Tm2 Rays", "Tm2 Crabs", "Tm2 Eels");
        // Tm2Run.knockOut returns TEAMS in the order the names were given, so index 0 is Tm2
        // Sharks and index 1 is Tm2 Rays; the other two teams are entered but not scheduled.
        int matchId = Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(1));
        AppRun.launch();
        AppRun.next();
        // the go-for-toss sheet opens the flow so
        Intent go = new Intent(RuntimeEnvironment.getApplication(), ActivityTournMatchFlow.class)
                .putExtra("matchId", matchId).putExtra("tournId", "" + cup.getInt("ID")).putExtra("flag", "GoForToss").putExtra("matchStartTime", "0");
        // setup() takes the activity through create, start and resume, so the flag extra has
        // picked the first fragment by the time step() looks in the container.
        ActivityTournMatchFlow flow = Robolectric.buildActivity(ActivityTournMatchFlow.class, go).setup().get();

        TossFragment toss = step(flow, TossFragment.class);
        TextView teamA = toss.getView().findViewById(R.id.teamAName);
        // The team names are filled in after the view exists, so the test waits for team A's name;
        // team B is then read at once, on the assumption that both names arrive together.
        assertTrue(AppRun.pumpUntil(() -> "Tm2 Sharks".equals(teamA.getText().toString())));
        assertEquals("Tm2 Rays", ((TextView) toss.getView().findViewById(R.id.teamBName)).getText().toString());
        tap(toss, R.id.imgATeam);
        tap(toss, R.id.btnNext);

        ChooseBatOrBowlFragment decide = step(flow, ChooseBatOrBowlFragment.class);
        assertEquals("Tm2 Sharks", ((TextView) decide.getView().findViewById(R.id.wonTeamName)).getText().toString());
        // Next before a choice is refused
        tap(decide, R.id.btnNext);
        // The same fragment instance must still be in the container, which shows that the refused
        // Next did not replace it.
        assertEquals("Please choose one option", ShadowToast.getTextOfLatestToast());
        assertTrue(step(flow, ChooseBatOrBowlFragment.class) == decide);
        tap(decide, R.id.batImg);
        tap(decide, R.id.btnNext);

        // waitStarted reads the started-activity queue until a SecondaryActivity appears, so
        // activities the dashboard started earlier do not satisfy it.
        Intent next = waitStarted(SecondaryActivity.class);
        // The default of 0 makes a missing page_type extra fail here rather than throw.
        assertEquals(169, next.getIntExtra("page_type", 0));
        JSONObject match = Tm2Run.match(matchId);
        JSONObject score = null;
        // The last match_scores row with this MATCH_ID wins; if there is none, score stays null
        // and the next assertion throws a NullPointerException.
        for (JSONObject s : AppRun.server().table("match_scores")) if (s.optInt("MATCH_ID") == matchId) score = s;
        // TOSS_WON holds the match's MATCH_TEAM_A_ID, not the TEAM_ID from the cup's TEAMS list.
        assertEquals(match.getInt("MATCH_TEAM_A_ID"), score.getInt("TOSS_WON"));
        assertEquals("BAT", score.getString("TOSS_DECISION"));
        // The expected 10 overs is the NO_OF_OVERS value that Tm2Run.knockOut creates every cup
        // with.
        assertEquals(10, score.getInt("OVERS"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(com.brinerio.gsem.helpers.AppHelper.PREFS_NAME, 0)
                .getBoolean("TOSS_COMPLETED_" + matchId, false));
        // each step went out to the match's followers on the socket
        java.util.List<String> events = AppRun.server().events;
        assertTrue(AppRun.pumpUntil(() -> {
            // The events list is locked while it is scanned because it may still be growing during
            // pumping. The trailing comma after the id keeps match 12 from matching match 123.
            synchronized (events) {
                for (String e : events) if (e.startsWith("tournament_match_status_update") && e.contains("match_id=" + matchId + ",") && e.contains("step_name=toss}")) return true;
            }
            return false;
        }));
    }

    @Test
    public void quickMatchCountdownEndsAtNoTimeLeft() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000151");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Lagoon Cup", "Tm2 Perches", "Tm2 Bream", "Tm2 Gobies", "Tm2 Blennies");
        int matchId = Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(1));
        AppRun.launch();
        AppRun.next();
        // a quick match opens the flow at its countdown to the start time, some seconds ahead
        String start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() + 20000));
        Intent go = new Intent(RuntimeEnvironment.getApplication(), ActivityTournMatchFlow.class)
                .putExtra("matchId", matchId).putExtra("tournId", "0").putExtra("flag", "QuickMatch").putExtra("matchStartTime", start);
        ActivityTournMatchFlow flow = Robolectric.buildActivity(ActivityTournMatchFlow.class, go).setup().get();

        QuickMatchTimerFragment timer = step(flow, QuickMatchTimerFragment.class);
        TextView seconds = timer.getView().findViewById(R.id.txtSeconds);
        // The test waits for the first tick to write the seconds, so that the jump below lands on
        // a countdown that is already running.
        assertTrue(AppRun.pumpUntil(() -> seconds.getText().length() > 0));
        // the phone sleeps through the rest of the countdown; on waking the timer is over
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(40));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("00", ((TextView) timer.getView().findViewById(R.id.txtMinutes)).getText().toString());
        assertEquals(" : 00", seconds.getText().toString());
    }

    /** A tap, and the frame after it (the buttons ignore a second tap within one frame). */
    static void tap(Fragment fragment, int id) throws Exception {
        // Each tap is followed by a single pump, so two taps never land in the same frame.
        fragment.getView().findViewById(id).performClick();
        AppRun.pumpUntil(() -> true);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T step(ActivityTournMatchFlow flow, Class<T> type) throws Exception {
        final Fragment[] shown = new Fragment[1];
        // shown[0] is assigned inside the condition, so if polling gives up, the failure message
        // names whatever fragment was actually in the container.
        AppRun.pumpUntil(() -> type.isInstance(shown[0] = flow.getSupportFragmentManager().findFragmentById(R.id.container)) && shown[0].getView() != null);
        assertTrue("not shown: " + type.getSimpleName() + " (" + shown[0] + ")", type.isInstance(shown[0]));
        return (T) shown[0];
    }

    /** The next activity of that class the app starts (what the dashboard started before is passed over). */
    static Intent waitStarted(Class<?> type) throws Exception {
        final Intent[] started = new Intent[1];
        AppRun.pumpUntil(() -> {
            Intent i;
            // Each poll drains the whole queue and keeps the last matching intent; the intents it
            // passes over are not returned to the queue.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) started[0] = i;
            }
            return started[0] != null;
        });
        assertTrue("not started: " + type.getSimpleName(), started[0] != null);
        return started[0];
    }
}

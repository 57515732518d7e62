/*
 * Two tests check the tournament page's home tab against the server that AppRun runs in the test
 * process. Each test signs users in, creates a tournament and joins teams through server calls,
 * then opens the page as a different user. It then polls the home fragment's lists until the
 * asynchronous load fills them. The first test checks that the joined team is listed. The second
 * creates a match that names a scorer, taps its card, and searches the started activities for the
 * scoring screen with that match's id.
 */
package com.brinerio.gsem.manageTournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.scoring.ScoreActivity;

import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.onboarding.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tournament page's home tab shows the tournament's joined teams from Tournament/get-tournament-details. */
@RunWith(RobolectricTestRunner.class)
public class TournamentHomeTest {

    @Test
    public void homeListsTheTeamsThatJoined() throws Exception {
        // The signed-in user comes back as JSON; later calls read its DEVICE_KEY to act as this
        // user, and USER_ID where a user must be named.
        JSONObject organiser = AppRun.signIn("9100000620");
        int tournamentId = Hub.tournament(organiser, "Hill Cup");
        Hub.joinWith(AppRun.signIn("9100000621"), tournamentId, "Hill Hawks");
        // A third mobile opens the dashboard, so the page is viewed by someone who neither created
        // the tournament nor joined it.
        Screens.dashboard("9100000622");
        Activity page = Hub.page(tournamentId, "player");
        TournamentHomeFrag home = Hub.tab(page, TournamentHomeFrag.class);
        // The tab loads its teams asynchronously, and pumpUntil reports whether the condition came
        // true. A load that never arrives therefore fails with this message instead of an index
        // error on the next line.
        assertTrue("joined teams not listed", AppRun.pumpUntil(() -> home.teams.size() > 0));
        // The test reads the last entry, so it passes whatever else comes before the joined team
        // in the list.
        assertEquals("Hill Hawks", home.teams.get(home.teams.size() - 1).getTeamName());
        System.out.println("screen: " + AppRun.describe(page));
    }

    @Test
    public void theMatchsScorerStartsScoringFromTheHome() throws Exception {
        JSONObject organiser = AppRun.signIn("9100000623");
        int tournamentId = Hub.tournament(organiser, "Dale Cup");
        Hub.joinWith(AppRun.signIn("9100000624"), tournamentId, "Dale Darts");
        Hub.joinWith(AppRun.signIn("9100000625"), tournamentId, "Dale Dukes");
        JSONArray teams = new JSONArray();
        // This collects the TEAM_IDs of this tournament's rows in tournament_teams. After the two
        // joins above the array holds two ids, which are sent as the match's TEAM_ID list.
        for (JSONObject row : AppRun.server().table("tournament_teams")) if (row.getInt("TOURNAMENT_ID") == tournamentId) teams.put(row.getInt("TEAM_ID"));
        JSONObject scorer = AppRun.signIn("9100000626");
        // The organiser creates the match directly on the server and names the fourth user as
        // SCORER by USER_ID. The MATCH_ID is read from the XSCData envelope for the final check.
        int matchId = AppRun.post("Tournament", "create-tournament-match", new JSONObject().put("DEVICE_KEY", organiser.getString("DEVICE_KEY"))
                .put("TOURNAMENT_ID", tournamentId).put("TEAM_ID", teams).put("MATCH_DATE", "2030-02-12").put("MATCH_TIME", "10:30")
                .put("GROUND_ID", 7).put("MATCH_LEVEL", "1").put("SCORER", scorer.getInt("USER_ID"))).getJSONObject("XSCData").getInt("MATCH_ID");

        // the scorer opens the tournament's page and taps the match on its home tab
        Screens.dashboard("9100000626");
        Activity page = Hub.page(tournamentId, "player");
        TournamentHomeFrag home = Hub.tab(page, TournamentHomeFrag.class);
        // Exactly one match is expected, the one created above.
        assertTrue(AppRun.pumpUntil(() -> home.matches.size() == 1));
        // Rows are laid out only after the adapter is filled, so a second wait is needed; without
        // it findViewByPosition could return null.
        assertTrue(AppRun.pumpUntil(() -> home.matchPlanList.getLayoutManager().findViewByPosition(0) != null));
        android.view.View row = home.matchPlanList.getLayoutManager().findViewByPosition(0);
        assertEquals("Match 1", ((TextView) row.findViewById(R.id.match_count)).getText().toString());
        assertEquals("2 / 6 Players", ((TextView) row.findViewById(R.id.teams_player_counts)).getText().toString());
        // The click goes to the card view inside the row, not to the row itself.
        home.matchPlanList.getLayoutManager().findViewByPosition(0).findViewById(R.id.match_card_view).performClick();
        Intent started;
        // This drains the queue of started activities until a ScoreActivity intent turns up,
        // skipping any other activities. An intent without a component is compared as "". If no
        // ScoreActivity was started, the loop ends with started null and the next line fails.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !ScoreActivity.class.getName().equals(started.getComponent() == null ? "" : started.getComponent().getClassName())) {
        }
        // A missing extra would read as the default 0, which can never equal a real match id.
        assertEquals(matchId, started.getIntExtra("MATCH_ID", 0));
    }
}

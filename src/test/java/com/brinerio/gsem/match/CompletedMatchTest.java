/*
 * One test checks the full-scorecard dialog used for tournament fixtures. Two match rows are
 * written straight into the server's matches table: one Completed, with scores and a winner, and
 * one Upcoming. For the upcoming match the dialog only shows a toast. For the completed match it
 * shows the winner, team A's score and team B's name. Its full-scorecard button then starts
 * SecondaryActivity with page type 160 and the match id as a string.
 */
package com.brinerio.gsem.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.SecondaryActivity;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.onboarding.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * A completed tournament match in the fixtures opens its scorecard summary
 * (Tournament/get-tournament-completed-match-details); "full scorecard" goes on to Secondary 160.
 */
@RunWith(RobolectricTestRunner.class)
public class CompletedMatchTest {

    /**
     * The helper creates a team owned by the given user through Team/create-team and returns the
     * TEAM_ID from the XSCData object. The address and coordinates are fixed values.
     */
    private static int team(JSONObject owner, String name) throws Exception {
        return AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", owner.getString("DEVICE_KEY")).put("TEAM_NAME", name)
                .put("ADDRESS", "Oval").put("LATITUDE", 9.9).put("LONGITUDE", 76.2)).getJSONObject("XSCData").getInt("TEAM_ID");
    }

    @Test
    public void completedMatchShowsScoresAndTheWinner() throws Exception {
        JSONObject captain = AppRun.signIn("9100000401");
        int a = team(captain, "Scorecard Lions"), b = team(AppRun.signIn("9100000402"), "Scorecard Tigers");
        // A third user hosts the dialogs and owns neither team.
        TabbedDashboardActivity dashboard = Screens.dashboard("9100000403");
        // a tournament match as the scoring part leaves it when it is over
        int matchId = AppRun.server().nextId("matches");
        // Team A scores 142/6 against team B's 120/9, and A is WINNER_TEAM_ID. These values come
        // back in the assertions as "142/6" and "Scorecard Lions won".
        AppRun.server().table("matches").add(new JSONObject().put("MATCH_ID", matchId).put("TOURNAMENT_ID", 1).put("STATUS", "Completed")
                .put("TEAM_A_ID", a).put("TEAM_B_ID", b).put("TEAM_A_RUNS", 142).put("TEAM_A_WICKETS", 6).put("TEAM_A_OVERS", "20")
                .put("TEAM_B_RUNS", 120).put("TEAM_B_WICKETS", 9).put("TEAM_B_OVERS", "20").put("WINNER_TEAM_ID", a));
        // A second row, Upcoming and without scores, lets the test check that the dialog refuses
        // an unfinished match.
        int upcoming = AppRun.server().nextId("matches");
        AppRun.server().table("matches").add(new JSONObject().put("MATCH_ID", upcoming).put("TOURNAMENT_ID", 1).put("STATUS", "Upcoming")
                .put("TEAM_A_ID", a).put("TEAM_B_ID", b));

        // as the fixtures open it
        ViewFullScoreCardFrag.newInstance(upcoming).show(Screens.manager(dashboard), "Full Scorecard");
        // The result of pumpUntil is ignored here; the assertEquals that follows gives the
        // readable failure.
        AppRun.pumpUntil(() -> "This match is not completed yet".equals(Screens.toast()));
        assertEquals("This match is not completed yet", Screens.toast());

        ViewFullScoreCardFrag card = ViewFullScoreCardFrag.newInstance(matchId);
        // A distinct tag keeps this dialog apart from the one shown for the upcoming match.
        card.show(Screens.manager(dashboard), "Full Scorecard 2");
        Screens.shown(Screens.manager(dashboard), "Full Scorecard 2", ViewFullScoreCardFrag.class);
        TextView result = card.getView().findViewById(R.id.wonTeam);
        // The result text stays empty until the match details have been fetched and bound.
        assertTrue(AppRun.pumpUntil(() -> result.getText().length() > 0));
        assertEquals("Scorecard Lions won", result.getText().toString());
        // score_fst holds team A's runs and wickets joined by a slash: 142 and 6 give "142/6".
        assertEquals("142/6", ((TextView) card.getView().findViewById(R.id.score_fst)).getText().toString());
        assertEquals("Scorecard Tigers", ((TextView) card.getView().findViewById(R.id.txtTeamTwoName)).getText().toString());

        Screens.tap(card, R.id.full_score_btn);
        // The dialog runs inside the dashboard, so the started intent is read from the dashboard's
        // shadow.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SecondaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(160, next.getIntExtra("page_type", 0));
        // MATCH_ID travels as a String extra, so it is compared with "" + matchId; reading it with
        // getIntExtra would return the default.
        assertEquals("" + matchId, next.getStringExtra("MATCH_ID"));
    }
}

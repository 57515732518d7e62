/*
 * Tests the tournament award flow, where each award gets its own page in ActivityTournMatchFlow.
 * The flow is opened with the "TournamentAward" flag and the tournament id as a string extra. The
 * helper shown waits until the flow's container holds the award page with a given title. The
 * helper give picks a team in the page's spinner and a player row in its list, then taps next,
 * after which the tests expect the next award's page. The last test plays a two-team final through
 * MatchScore posts and the score screen, then checks the award flow that completion opens, the
 * hub's match row and scorecard, and the hub menu's awards entry.
 */
package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.manageTournament.TournamentHomeFrag;
import com.brinerio.gsem.scoring.ScoreActivity;
import com.brinerio.gsem.scoring.ScoringRun;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The organiser gives each of the tournament's awards to a player of a joined team, one award page after another. */
@RunWith(RobolectricTestRunner.class)
public class AwardsTest {

    @Test
    public void eachAwardGoesToThePlayerPicked() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000104");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Bay Cup", "Tm2 Gulls", "Tm2 Terns");
        // Posts two awards in order, and the tests expect one page per award in that order,
        // starting with Man of the tournament.
        AppRun.post("Tournament", "update-awards", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("TOURNAMENT_ID", cup.getInt("ID"))
                .put("TOURNAMENT_AWARDS", new JSONArray().put(new JSONObject().put("AWARD_ID", 1).put("AWARD_NAME", "Man of the tournament"))
                        .put(new JSONObject().put("AWARD_ID", 2).put("AWARD_NAME", "Best Bowler"))));
        AppRun.launch();
        AppRun.next();
        // the hub's "choose awards" item opens the flow so
        Intent awards = new Intent(RuntimeEnvironment.getApplication(), ActivityTournMatchFlow.class)
                .putExtra("tournId", "" + cup.getInt("ID")).putExtra("flag", "TournamentAward");
        // Builds the flow directly with the same extras the hub's awards item sends.
        ActivityTournMatchFlow flow = Robolectric.buildActivity(ActivityTournMatchFlow.class, awards).setup().get();

        BestBowlerFragment page = shown(flow, "Man of the tournament");
        Spinner teams = page.getView().findViewById(R.id.all_players_list);
        // With two teams joined, the team spinner is expected to hold three entries.
        AppRun.pumpUntil(() -> teams.getAdapter().getCount() == 3);
        assertEquals(3, teams.getAdapter().getCount());
        // nobody picked: the page asks for a player
        page.getView().findViewById(R.id.next_btn).performClick();
        assertEquals("Please Select player", ShadowToast.getTextOfLatestToast());
        // Picks spinner position 1, waits for a list of one player and takes its first row; the
        // winner check below expects that player to be the organiser.
        give(page, 1, 1, 0);

        shown(flow, "Best Bowler");
        JSONObject tournament = null;
        // The winner is read from the server's tournaments table: first award, first winner.
        for (JSONObject t : AppRun.server().table("tournaments")) if (t.optInt("TOURNAMENT_ID") == cup.getInt("ID")) tournament = t;
        JSONObject winner = tournament.getJSONArray("AWARDS").getJSONObject(0).getJSONArray("WINNERS").getJSONObject(0);
        assertEquals(me.getInt("USER_ID"), winner.getInt("USER_ID"));
    }

    @Test
    public void nextWithNoPlayerPickedLeavesTheNextButtonToTapAgain() throws Exception {
        JSONObject me = Tm2Run.organiser("9720000661");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Lagoon Cup", "Tm2 Coots", "Tm2 Rails");
        AppRun.post("Tournament", "update-awards", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("TOURNAMENT_ID", cup.getInt("ID"))
                .put("TOURNAMENT_AWARDS", new JSONArray().put(new JSONObject().put("AWARD_ID", 1).put("AWARD_NAME", "Man of the tournament"))));
        AppRun.launch();
        AppRun.next();
        ActivityTournMatchFlow flow = Robolectric.buildActivity(ActivityTournMatchFlow.class, new Intent(RuntimeEnvironment.getApplication(), ActivityTournMatchFlow.class)
                .putExtra("tournId", "" + cup.getInt("ID")).putExtra("flag", "TournamentAward")).setup().get();
        BestBowlerFragment page = shown(flow, "Man of the tournament");
        Spinner teams = page.getView().findViewById(R.id.all_players_list);
        assertTrue(AppRun.pumpUntil(() -> teams.getAdapter().getCount() == 3));
        // nobody picked: the page asks for a player, and its next button stays there for the pick
        page.getView().findViewById(R.id.next_btn).performClick();
        // An always-true wait lets queued work run before the toast and the view states are read.
        AppRun.pumpUntil(() -> true);
        assertEquals("Please Select player", ShadowToast.getTextOfLatestToast());
        // A refused next leaves the button visible and the progress bar gone, so the user can pick
        // a player and tap again.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.next_btn).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void theFinalScoredSettlesTheCupAndTheHubOffersItsAwards() throws Exception {
        JSONObject mate = AppRun.signIn("9720000203");
        JSONObject me = Tm2Run.organiser("9720000202");
        JSONObject cup = Tm2Run.knockOut(me, "Tm2 Sound Cup", 2, new JSONArray().put(me.getInt("USER_ID")).put(mate.getInt("USER_ID")), "Tm2 Seals", "Tm2 Otters");
        AppRun.post("Tournament", "update-awards", new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("TOURNAMENT_ID", cup.getInt("ID"))
                .put("TOURNAMENT_AWARDS", new JSONArray().put(new JSONObject().put("AWARD_ID", 1).put("AWARD_NAME", "Man of the tournament"))
                        .put(new JSONObject().put("AWARD_ID", 2).put("AWARD_NAME", "Best Bowler"))));
        // two teams: their one match is the final
        int matchId = Tm2Run.schedule(me, cup, cup.getJSONArray("TEAMS").getInt(0), cup.getJSONArray("TEAMS").getInt(1));
        JSONObject match = Tm2Run.match(matchId);
        // Player ids follow MATCH_TEAM_ID * 1000 + place, so a and b are each team's base. For a
        // team id of 7, a is 7000, its openers are 7001 and 7002, and a / 1000 gives 7 back for
        // the toss.
        int a = match.getInt("MATCH_TEAM_A_ID") * 1000, b = match.getInt("MATCH_TEAM_B_ID") * 1000;
        // as the scorer's screens post it: the Seals bat one over for 2, the Otters come in needing 3
        score(me, matchId, "toss", new JSONObject().put("TOSS_WON", a / 1000).put("TOSS_LOSS", b / 1000).put("TOSS_DECISION", "BAT").put("OVERS", 1));
        // The toss decision is to bat, so team A's openers come in against team B's first bowler.
        openers(me, matchId, a, b);
        // Six balls make the one-over innings: the first scores 2 and the rest score nothing. That
        // leaves 2/0 after 1.0 overs, the score the scorer screen is later awaited on.
        for (int i = 1; i <= 6; i++) {
            score(me, matchId, "ball-update", new JSONObject().put("OVER", "0." + i).put("RUNS", i == 1 ? 2 : 0).put("EXTRAS", 0).put("EXTRAS_TYPE", "")
                    .put("BATSMAN", a + 1).put("BOWLER", b + 1).put("WICKET", 0));
        }
        // Between the innings the sides swap, so B's openers bat against A's first bowler.
        score(me, matchId, "update-match-status", new JSONObject().put("STATUS", "PLAY-ONGOING"));
        openers(me, matchId, b, a);

        // the last ball on the score screen: a three wins it
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        ScoreActivity scorer = Robolectric.buildActivity(ScoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
                .putExtra("MATCH_ID", matchId)).setup().get();
        // Waiting for team A's 2/0 (1.0 Ovs) shows the scorer has loaded the match state before
        // any tap.
        AppRun.pumpUntil(() -> "2/0 (1.0 Ovs)".equals(((TextView) scorer.findViewById(R.id.teamAScore)).getText().toString()));
        // A three off the first ball takes B to 3/0 after 0.1 overs, one run more than A's 2, so
        // the expected result is a win for the Otters.
        ScoringRun.tap(scorer.findViewById(R.id.scoreThree));
        ScoringRun.tap(scorer.findViewById(R.id.addScores));
        // The test expects the match object fetched before scoring to gain RESULT once the match
        // completes, so the wait watches for that key.
        assertTrue(AppRun.describe(scorer) + " " + match, AppRun.pumpUntil(() -> match.has("RESULT")));
        assertEquals("Completed", match.getString("STATUS"));
        assertEquals("Tm2 Otters won by 1 wickets", match.getString("RESULT"));
        assertEquals(cup.getJSONArray("TEAMS").getInt(1), match.getInt("WINNER_TEAM_ID"));

        // the score screen finds the cup completed and its awards not given: it opens the award flow, where the first is given
        ActivityTournMatchFlow flow = (ActivityTournMatchFlow) AppRun.next();
        assertEquals("TournamentAward", flow.getIntent().getStringExtra("flag"));
        assertEquals("CHOOSE AWARDS", ((TextView) scorer.findViewById(R.id.scoreActionButton)).getText().toString());
        // Picks spinner position 2, waits for a two-player list and takes row 1; the winner check
        // below expects the mate.
        give(shown(flow, "Man of the tournament"), 2, 2, 1);
        shown(flow, "Best Bowler");
        JSONObject tournament = null;
        for (JSONObject t : AppRun.server().table("tournaments")) if (t.optInt("TOURNAMENT_ID") == cup.getInt("ID")) tournament = t;
        JSONObject award = tournament.getJSONArray("AWARDS").getJSONObject(0);
        assertEquals(mate.getInt("USER_ID"), award.getJSONArray("WINNERS").getJSONObject(0).getInt("USER_ID"));

        // the hub's row of the final shows both scores and opens its scorecard
        Tm2Run.tab(hub, "HOME");
        TournamentHomeFrag home = Tm2Run.find(hub.getChildFragmentManager(), TournamentHomeFrag.class);
        // onResume is called by hand so the home tab reloads its match rows after the result.
        home.onResume();
        RecyclerView rows = home.getView().findViewById(R.id.match_plan_list);
        // Waits until the single final's row shows B's 3/0 (0.1 Ovs) before reading either score.
        AppRun.pumpUntil(() -> rows.getAdapter().getItemCount() == 1 && "3/0 (0.1 Ovs)".equals(Tm2Run.text(Tm2Run.row(rows, 0), R.id.teamBScore)));
        assertEquals("2/0 (1.0 Ovs)", Tm2Run.text(Tm2Run.row(rows, 0), R.id.teamAScore));
        assertEquals("3/0 (0.1 Ovs)", Tm2Run.text(Tm2Run.row(rows, 0), R.id.teamBScore));
        FixturesTest.tap(rows, 0, R.id.match_card_view);
        Activity card = AppRun.next();
        // The scorecard page is opened with a page_type extra of 160.
        assertEquals(160, card.getIntent().getIntExtra("page_type", 0));
        // The array keeps the latest description, so a failed wait can report what the card
        // showed.
        String[] shown = new String[1];
        assertTrue(shown[0], AppRun.pumpUntil(() -> (shown[0] = AppRun.describe(card)).contains("Tm2 Otters won by 1 wickets")
                && shown[0].contains("2/0") && shown[0].contains("3/0")));

        // the cup is completed and one award is still to give: the hub's menu offers its awards
        hub.getView().findViewById(R.id.three_dot_menu).performClick();
        // The menu appears as a popup window whose content is a ListView of MenuItems, and the
        // awards entry is found by its id, not its position.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] at = {-1};
        assertTrue(AppRun.pumpUntil(() -> {
            for (int i = 0; i < items.getAdapter().getCount(); i++) if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == R.id.choose_awards) at[0] = i;
            return at[0] >= 0;
        }));
        items.performItemClick(null, at[0], 0);
        // The awards item opens the flow again at its first award page.
        shown((ActivityTournMatchFlow) AppRun.next(), "Man of the tournament");
    }

    /**
     * Posts one MatchScore action as the scorer and fails, showing the whole answer, when
     * XSCStatus is not 0.
     */
    static void score(JSONObject scorer, int matchId, String action, JSONObject body) throws Exception {
        JSONObject answer = AppRun.post("MatchScore", action, body.put("DEVICE_KEY", scorer.getString("DEVICE_KEY")).put("MATCH_ID", matchId));
        assertEquals(answer.toString(), 0, answer.getInt("XSCStatus"));
    }

    /** The batting side's first two players in, and the fielding side's first to bowl (MATCH_TEAM_ID * 1000 + place). */
    static void openers(JSONObject scorer, int matchId, int batting, int fielding) throws Exception {
        // STRIKER 1 puts the first opener on strike and 0 marks the second as the non-striker.
        score(scorer, matchId, "create-batsman", new JSONObject().put("BATSMAN", batting + 1).put("STRIKER", 1));
        score(scorer, matchId, "create-batsman", new JSONObject().put("BATSMAN", batting + 2).put("STRIKER", 0));
        score(scorer, matchId, "create-bowler", new JSONObject().put("BOWLER", fielding + 1));
    }

    /** On an award page: the team at that place in the strip, then the player's row of its list (of that many), and on. */
    static void give(BestBowlerFragment page, int team, int players, int row) throws Exception {
        Spinner teams = page.getView().findViewById(R.id.all_players_list);
        // The selection is set only once the spinner holds its three entries.
        AppRun.pumpUntil(() -> teams.getAdapter().getCount() == 3);
        teams.setSelection(team);
        // An always-true wait lets the selection's handling run before the player list is read.
        AppRun.pumpUntil(() -> true);
        RecyclerView list = page.getView().findViewById(R.id.players_list);
        AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == players);
        Tm2Run.tapRow(list, row);
        page.getView().findViewById(R.id.next_btn).performClick();
    }

    /** The award page of that title, once the flow shows it. */
    static BestBowlerFragment shown(ActivityTournMatchFlow flow, String title) throws Exception {
        // The array holder lets the wait's lambda keep the last fragment it saw, for use in the
        // failure message.
        final Fragment[] page = new Fragment[1];
        AppRun.pumpUntil(() -> (page[0] = flow.getSupportFragmentManager().findFragmentById(R.id.container)) instanceof BestBowlerFragment
                && page[0].getView() != null && title.equals(((TextView) page[0].getView().findViewById(R.id.text_title)).getText().toString()));
        // When the fragment or its view is missing, the message shows the fragment itself;
        // otherwise it shows the title that was displayed.
        assertTrue("award page not shown: " + title + " (" + (page[0] == null || page[0].getView() == null ? page[0]
                : ((TextView) page[0].getView().findViewById(R.id.text_title)).getText()) + ")", page[0] instanceof BestBowlerFragment && page[0].getView() != null
                && title.equals(((TextView) page[0].getView().findViewById(R.id.text_title)).getText().toString()));
        return (BestBowlerFragment) page[0];
    }
}

/*
 * Robolectric tests of the tournament leader boards. Each test builds a two-team knockout cup
 * whose single match is scored through MatchScore posts, opens the hub's LEADERBOARD tab, taps a
 * tile by its title and reads the ranked rows of the page that tile opens. The helpers chain as
 * board, then scored, then open. first reads a page's top row and finishes the page, so several
 * tiles can be opened from one board. Scored players are addressed by ids built as team id × 1000
 * plus a slot, and each test passes its own mobile, from which the teammates' mobiles are derived.
 */
package com.brinerio.gsem.tournamentMatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.tournament.TournamentLeaderBoardFragment;
import com.brinerio.gsem.tournament.TournamentManageFrag;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hub's LEADERBOARD tab opens the tournament's leader boards, ranked from what the scorer recorded. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    @Test
    public void mvpPageRanksThePlayersByTheirPoints() throws Exception {
        // The opened page is a separate activity, so its fragment is looked up in that activity's
        // own support fragment manager, not the hub's.
        Activity page = board("9720000109", "Tm2 Peak Cup", "MVP");
        FragmentMostValuablePlayer mvp = Tm2Run.find(((FragmentActivity) page).getSupportFragmentManager(), FragmentMostValuablePlayer.class);
        RecyclerView ranks = mvp.getView().findViewById(R.id.playerDetailsRecycler);
        // The top row is read only once pumping brings the adapter to three rows, so the
        // assertions never see a half-filled list.
        assertTrue(AppRun.pumpUntil(() -> ranks.getAdapter().getItemCount() == 3));
        View first = Tm2Run.row(ranks, 0);
        // The top row is the organiser, whose player name carries the mobile that created the cup.
        assertEquals("Player 9720000109", Tm2Run.text(first, R.id.playerName));
        // 10 runs (1.0), a four (0.1) and a six (0.2)
        assertEquals("1.3", Tm2Run.text(first, R.id.playerOverAll));
    }

    @Test
    public void sixesPageCountsTheTournamentsSixes() throws Exception {
        Activity page = board("9720000113", "Tm2 Ridge Cup", "6s");
        FragmentLeaderBoardSix sixes = Tm2Run.find(((FragmentActivity) page).getSupportFragmentManager(), FragmentLeaderBoardSix.class);
        // The ranking is read straight off the fragment's players field, not its list view. One
        // entry is expected, since the organiser's six is the only six scored.
        assertTrue(AppRun.pumpUntil(() -> sixes.players.size() == 1));
        assertEquals("Player 9720000113", sixes.players.get(0).getPlayerName());
        assertEquals(1, sixes.players.get(0).getSixes());
    }

    @Test
    public void battingBowlingFieldingAndHighestScorePagesRankTheRecordedPlayers() throws Exception {
        // This is the same four-and-six match as the other tests, and a third ball below adds a
        // wicket, so the batting, bowling and fielding boards each have someone to rank.
        JSONObject cup = scored("9720000125", "Tm2 Crest Cup");
        JSONObject me = AppRun.server().userByMobile("9720000125");
        JSONObject match = Tm2Run.match(cup.getInt("MATCH_ID"));
        // a and b are the match's team-A and team-B ids. With 9720000125, a*1000+1 is the
        // organiser, b*1000+1 is Player 9720000127 and b*1000+2 is Player 9720000128, as the
        // assertions below show.
        int a = match.getInt("MATCH_TEAM_A_ID"), b = match.getInt("MATCH_TEAM_B_ID");
        // the organiser is then caught by the Yaks' second player off their first bowler
        score(me, cup.getInt("MATCH_ID"), "ball-update", new JSONObject().put("OVER", "0.3").put("RUNS", 0).put("EXTRAS", 0).put("EXTRAS_TYPE", "")
                .put("BATSMAN", a * 1000 + 1).put("BOWLER", b * 1000 + 1).put("WICKET", 1).put("HOW_OUT", "Caught").put("FIELDER", b * 1000 + 2)
                .put("WHO_OUT", a * 1000 + 1));
        // The hub is opened by hand rather than through board(), because the extra ball has to be
        // posted first. One board then serves all four tiles, each page closed again by first().
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        Tm2Run.tab(hub, "LEADERBOARD");
        TournamentLeaderBoardFragment board = Tm2Run.find(hub.getChildFragmentManager(), TournamentLeaderBoardFragment.class);

        // 10 runs is the 4 plus the 6 from the first two balls. Not out reads 0 because the third
        // ball caught him. Two rows are expected on this page.
        View batsman = first(open(board, "Best Batsman"), FragmentBestBatsman.class, 2);
        assertEquals("Player 9720000125", Tm2Run.text(batsman, R.id.playerName));
        assertEquals("10", Tm2Run.text(batsman, R.id.runs));
        assertEquals("0", Tm2Run.text(batsman, R.id.notOut));
        assertEquals("1", Tm2Run.text(batsman, R.id.sixes));
        // 1/10 is one wicket for the ten runs conceded. Three balls make half an over, so 10 runs
        // ÷ 0.5 overs gives the 20.00 economy.
        View bowler = first(open(board, "Best Bowler"), FragmentLeaderBoardBestBowler.class, 1);
        assertEquals("Player 9720000127", Tm2Run.text(bowler, R.id.playerName));
        assertEquals("1", Tm2Run.text(bowler, R.id.wickets));
        assertEquals("1/10", Tm2Run.text(bowler, R.id.bestBowlingInnings));
        assertEquals("20.00", Tm2Run.text(bowler, R.id.economy));
        // The catch is credited to the FIELDER of the wicket ball, b*1000+2, the Yaks' second
        // player.
        View fielder = first(open(board, "Best Fielder"), FragmentBestFielder.class, 1);
        assertEquals("Player 9720000128", Tm2Run.text(fielder, R.id.playerName));
        assertEquals("1", Tm2Run.text(fielder, R.id.catches));
        // The highest single score is the organiser's 10 from his one innings; this page also
        // lists two rows.
        View highest = first(open(board, "Highest score"), FragmentHighestScore.class, 2);
        assertEquals("Player 9720000125", Tm2Run.text(highest, R.id.playerName));
        assertEquals("10", Tm2Run.text(highest, R.id.runs));
    }

    @Test
    public void bestBatsmanFilterAnswersAFingerOnceTheTeamsAreIn() throws Exception {
        Activity page = board("9720000671", "Tm2 Cliff Cup", "Best Batsman");
        FragmentBestBatsman batsman = Tm2Run.find(((FragmentActivity) page).getSupportFragmentManager(), FragmentBestBatsman.class);
        RecyclerView strip = batsman.getView().findViewById(R.id.teamRecyclerView);
        // The tap waits until the filter strip's adapter holds both of the cup's teams.
        assertTrue(AppRun.pumpUntil(() -> strip.getAdapter().getItemCount() == 2));
        // a finger on the filter opens or closes the strip of the cup's teams
        View filter = batsman.getView().findViewById(R.id.filter), layout = batsman.getView().findViewById(R.id.teamRecyclerLayout);
        // Visibility is read before the touch so the expected state is its opposite whichever way
        // the page starts: VISIBLE must turn to GONE, and any other state to VISIBLE.
        int before = layout.getVisibility();
        com.brinerio.gsem.onboarding.Screens.touch(filter);
        assertTrue(AppRun.pumpUntil(() -> layout.getVisibility() == (before == View.VISIBLE ? View.GONE : View.VISIBLE)));
    }

    /** The page's first row once its list has that many; the page is closed again, as back does. */
    static View first(Activity page, Class<? extends android.support.v4.app.Fragment> type, int rows) throws Exception {
        // Every page passed here is expected to keep its ranking in R.id.playerDetailsRecycler.
        android.support.v4.app.Fragment shown = Tm2Run.find(((FragmentActivity) page).getSupportFragmentManager(), type);
        RecyclerView list = shown.getView().findViewById(R.id.playerDetailsRecycler);
        // The fragment's simple name is the failure message, so a timeout names the page whose row
        // count never reached rows.
        assertTrue(type.getSimpleName(), AppRun.pumpUntil(() -> list.getAdapter().getItemCount() == rows));
        View row = Tm2Run.row(list, 0);
        // The returned row View stays readable after finish, so callers assert on it while the
        // board is free to open its next tile.
        page.finish();
        return row;
    }

    /** A scored match of a tournament (the organiser of that mobile hits a four and a six), and the leader-board tile opened. */
    static Activity board(String mobile, String name, String tile) throws Exception {
        // Tests that must post more scoring before the tab loads repeat these three steps
        // themselves instead of calling board.
        JSONObject cup = scored(mobile, name);
        TournamentManageFrag hub = Tm2Run.hub(cup.getInt("ID"));
        Tm2Run.tab(hub, "LEADERBOARD");
        return open(Tm2Run.find(hub.getChildFragmentManager(), TournamentLeaderBoardFragment.class), tile);
    }

    /** The board's tile of that title tapped, and the page it opens. */
    static Activity open(TournamentLeaderBoardFragment board, String tile) throws Exception {
        RecyclerView tiles = board.getView().findViewById(R.id.list_players);
        // Each tile is matched by its R.id.txt_players text. There is no break, so every tile with
        // that title gets clicked.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            if (!tile.equals(Tm2Run.text(Tm2Run.row(tiles, i), R.id.txt_players))) continue;
            // findViewHolderForAdapterPosition returns null for a position that is not laid out.
            // The list is therefore scrolled, measured (exactly 1080 px wide, at most 4000 px
            // high) and laid out by hand before the holder is asked for.
            tiles.scrollToPosition(i);
            tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            tiles.layout(0, 0, 1080, tiles.getMeasuredHeight());
            // The click goes to the tile's R.id.MVP view whatever the tile's title, so every tile
            // opens through that id.
            tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.MVP).performClick();
        }
        // The activity the click started, as AppRun.next hands it back.
        return AppRun.next();
    }

    /** A tournament of two teams whose match the organiser of that mobile scores: a four and a six. */
    static JSONObject scored(String mobile, String name) throws Exception {
        // The mobile's last two digits act as a counter. 9720000125 gives base 97200001 and n 25,
        // so the three teammates sign in as 9720000126, 9720000127 and 9720000128.
        String base = mobile.substring(0, 8);
        int n = Integer.parseInt(mobile.substring(8));
        JSONObject one = AppRun.signIn(base + (n + 1)), two = AppRun.signIn(base + (n + 2)), three = AppRun.signIn(base + (n + 3));
        JSONObject me = Tm2Run.organiser(mobile);
        // The Rams are the organiser and the first teammate; the Yaks are the second and third.
        JSONObject cup = Tm2Run.knockOut(me, name, 2, new JSONArray[]{new JSONArray().put(me.getInt("USER_ID")).put(one.getInt("USER_ID")),
                new JSONArray().put(two.getInt("USER_ID")).put(three.getInt("USER_ID"))}, "Tm2 Rams", "Tm2 Yaks");
        int rams = cup.getJSONArray("TEAMS").getInt(0), yaks = cup.getJSONArray("TEAMS").getInt(1);
        int matchId = Tm2Run.schedule(me, cup, rams, yaks);
        JSONObject match = Tm2Run.match(matchId);
        // The toss and every ball record below use the stored match's team-A and team-B ids, not
        // the order of the cup's TEAMS array.
        int a = match.getInt("MATCH_TEAM_A_ID"), b = match.getInt("MATCH_TEAM_B_ID");
        // the scorer's record: Rams bat; the organiser hits a four and a six off the Yaks' first bowler
        score(me, matchId, "toss", new JSONObject().put("TOSS_WON", a).put("TOSS_LOSS", b).put("TOSS_DECISION", "BAT").put("OVERS", 2));
        // Team A's slots 1 and 2 open the batting with slot 1 on strike, and the Yaks' slot 1
        // bowls.
        score(me, matchId, "create-batsman", new JSONObject().put("STRIKER", 1).put("BATSMAN", a * 1000 + 1));
        score(me, matchId, "create-batsman", new JSONObject().put("STRIKER", 0).put("BATSMAN", a * 1000 + 2));
        score(me, matchId, "create-bowler", new JSONObject().put("BOWLER", b * 1000 + 1));
        // Each pair is {ball, runs}: ball 0.1 scores 4 and ball 0.2 scores 6, both to the
        // organiser off the same bowler, with no extras or wicket.
        for (int[] ball : new int[][]{{1, 4}, {2, 6}}) {
            score(me, matchId, "ball-update", new JSONObject().put("OVER", "0." + ball[0]).put("RUNS", ball[1]).put("EXTRAS", 0).put("EXTRAS_TYPE", "")
                    .put("BATSMAN", a * 1000 + 1).put("BOWLER", b * 1000 + 1).put("WICKET", 0));
        }
        // The match id rides on the returned cup object so callers can post further balls to the
        // same match.
        return cup.put("MATCH_ID", matchId);
    }

    /**
     * Posts one MatchScore action as the given scorer, adding the scorer's DEVICE_KEY and the
     * match id into body in place. It fails with the action and the server's answer unless
     * XSCStatus is 0.
     */
    static void score(JSONObject scorer, int matchId, String action, JSONObject body) throws Exception {
        JSONObject answer = AppRun.post("MatchScore", action, body.put("DEVICE_KEY", scorer.getString("DEVICE_KEY")).put("MATCH_ID", matchId));
        assertEquals(action + ": " + answer, 0, answer.getInt("XSCStatus"));
    }
}

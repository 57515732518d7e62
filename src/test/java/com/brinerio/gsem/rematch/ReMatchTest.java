/*
 * Tests the re-match screen, started with the extras the scoring screen gives it. open() posts a
 * quick match to the server, launches the app and builds ActivityReMatch for that match. when()
 * walks the date step to a week ahead on the same ground, after which each test picks the same or
 * other players. pick() taps a named player in a RecyclerView, and lay() gives views a size so
 * rows bind. Results are read from the server's matches and match_teams tables, where the newest
 * matches row is the one just made.
 */
package com.brinerio.gsem.rematch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.StandInServer;

import com.android.volley.RequestQueue;
import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A re-match of the same teams and players, opened as the scoring screen's menu opens it. */
@RunWith(RobolectricTestRunner.class)
public class ReMatchTest {

    /**
     * Idling before the click lets queued work finish first, and idling after runs what the click
     * posted, so taps can follow one another.
     */
    static void tap(ActivityReMatch activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Yes to a re-match, a date a week on, the same ground: up to the same-or-other-players question. */
    static Calendar when(ActivityReMatch rematch) {
        tap(rematch, R.id.btn_re_match_confirm);
        tap(rematch, R.id.txtCurrentDate);
        // A date a week from now is always in the future, whatever day the test runs.
        Calendar nextWeek = Calendar.getInstance();
        nextWeek.add(Calendar.DAY_OF_MONTH, 7);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes a zero-based month, the same as Calendar.MONTH, so the fields
        // pass through unchanged.
        picker.updateDate(nextWeek.get(Calendar.YEAR), nextWeek.get(Calendar.MONTH), nextWeek.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the date and then tapping Next leads to the same-or-other-players question.
        tap(rematch, R.id.txtConfimBtn);
        tap(rematch, R.id.btnNext);
        // Returned so that a caller can compare the stored MATCH_DATE with it.
        return nextWeek;
    }

    static ActivityReMatch open(JSONObject played) throws Exception {
        // quick-match answers with the new match's id in XSCData, which the activity then receives
        // as matchId.
        int matchId = AppRun.post("Match", "quick-match", played).getInt("XSCData");
        AppRun.launch();
        // AppRun.next takes the screen the launch started; its value is not used here.
        AppRun.next();
        // the extras ScoreActivity.openReMatch puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityReMatch.class).putExtra("matchId", matchId)
                .putExtra("matchGroundId", "4").putExtra("matchLocation", "Oval Ground").putExtra("matchLat", 13.0).putExtra("matchLong", 80.2);
        // The activity is built directly with Robolectric, and its ground, place and coordinate
        // extras equal those posted for the match in every test.
        ActivityReMatch rematch = Robolectric.buildActivity(ActivityReMatch.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return rematch;
    }

    /**
     * Gives a view an exact 480 by 800 size and lays it out, so a RecyclerView binds a screenful
     * of rows.
     */
    static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Taps the picture of the listed player of that name, as a user picks one from the horizontal list. */
    static void pick(RecyclerView list, List<Player> players, String name) throws Exception {
        // The index sits in a one-element array so the lambda can set it; -1 means not yet listed,
        // and if the name occurs twice the last index wins.
        final int[] at = {-1};
        assertTrue(name + " not listed", AppRun.pumpUntil(() -> {
            for (int i = 0; i < players.size(); i++) if (name.equals(players.get(i).getFullName())) at[0] = i;
            return at[0] >= 0;
        }));
        // Scrolling and then laying out again binds the row at that index, and the tap goes to its
        // picture view, as a user's would.
        list.scrollToPosition(at[0]);
        lay(list);
        list.findViewHolderForAdapterPosition(at[0]).itemView.findViewById(R.id.trnmt_player).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the ids in PLAYERS from match_teams rows whose MATCH_TEAM_ID matches; an unknown id
     * gives an empty list.
     */
    static List<Integer> players(StandInServer server, int matchTeamId) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (JSONObject side : server.table("match_teams")) {
            if (side.getInt("MATCH_TEAM_ID") != matchTeamId) continue;
            for (int i = 0; i < side.getJSONArray("PLAYERS").length(); i++) ids.add(side.getJSONArray("PLAYERS").getInt(i));
        }
        return ids;
    }

    @Test
    public void aReMatchWithTheSamePlayers() throws Exception {
        JSONObject me = AppRun.signIn("9500000167");
        StandInServer server = AppRun.server();
        // One player on team A and none on team B, with TOTAL_PLAYERS at 2.
        JSONObject played = new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("MATCH_DATE", "2026/1/10").put("MATCH_TIME", "9:00 AM")
                .put("ADDRESS", "Oval Ground").put("GROUND_ID", "4").put("LATITUDE", 13.0).put("LONGITUDE", 80.2).put("TOTAL_PLAYERS", 2)
                .put("TEAM_A", new JSONObject().put("TEAM_NAME", "Reds 67").put("PLAYERS", new JSONArray().put(new JSONObject().put("PLAYER_ID", me.getInt("USER_ID")))))
                .put("TEAM_B", new JSONObject().put("TEAM_NAME", "Blues 67").put("PLAYERS", new JSONArray()));
        ActivityReMatch rematch = open(played);
        // The newest matches row is the match open() just posted.
        JSONObject old = server.table("matches").get(server.table("matches").size() - 1);
        // the old match played out, its row as scoring leaves it
        old.put("STATUS", "Completed").put("TEAM_A_RUNS", 12).put("TEAM_A_WICKETS", 0).put("TEAM_A_OVERS", "1.0").put("TEAM_B_RUNS", 8)
                .put("TEAM_B_WICKETS", 1).put("TEAM_B_OVERS", "1.0").put("WINNER_TEAM_ID", old.getInt("TEAM_A_ID")).put("RESULT", "Reds 67 won by 4 runs");
        int matchId = old.getInt("MATCH_ID");

        Calendar nextWeek = when(rematch);
        tap(rematch, R.id.btn_re_match_same_player);
        assertTrue(AppRun.pumpUntil(() -> rematch.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReMatchSuccessFragment));

        // The re-match is created after the old match, so it is now the newest row.
        JSONObject made = server.table("matches").get(server.table("matches").size() - 1);
        assertEquals(matchId, made.getInt("REMATCH_OF"));
        // The date is stored as year/month/day with a one-based month and no leading zeros:
        // Calendar month index 2 and day 9 give year/3/9.
        assertEquals(nextWeek.get(Calendar.YEAR) + "/" + (nextWeek.get(Calendar.MONTH) + 1) + "/" + nextWeek.get(Calendar.DAY_OF_MONTH), made.getString("MATCH_DATE"));
        assertEquals("Oval Ground", made.getString("ADDRESS"));
        assertEquals("Upcoming", made.getString("STATUS"));
        // Runs, wickets, overs, the winner and the result of the old match must not be carried
        // over.
        for (String key : new String[]{"TEAM_A_RUNS", "TEAM_B_WICKETS", "TEAM_A_OVERS", "WINNER_TEAM_ID", "RESULT"}) assertFalse(key, made.has(key));
        int teams = 0;
        for (JSONObject side : server.table("match_teams")) {
            if (side.getInt("MATCH_ID") == made.getInt("MATCH_ID")) teams++;
            // The new team A keeps exactly the one player of the old team A.
            if (side.getInt("MATCH_TEAM_ID") == made.getInt("MATCH_TEAM_A_ID")) assertEquals("[" + me.getInt("USER_ID") + "]", side.getJSONArray("PLAYERS").toString());
        }
        // Each of the two sides of the new match has its own match_teams row.
        assertEquals(2, teams);
    }

    @Test
    public void aReMatchWithOtherPlayers() throws Exception {
        int[] id = new int[6];
        // Six other users, with mobiles ending 1 to 6, give id[0] to id[5]; the organiser is
        // signed in after them.
        for (int i = 0; i < 6; i++) id[i] = AppRun.signIn("950000670" + (i + 1)).getInt("USER_ID");
        JSONObject me = AppRun.signIn("9500006700");
        StandInServer server = AppRun.server();
        JSONObject played = new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("MATCH_DATE", "2026/1/11").put("MATCH_TIME", "9:00 AM")
                .put("ADDRESS", "Oval Ground").put("GROUND_ID", "4").put("LATITUDE", 13.0).put("LONGITUDE", 80.2).put("TOTAL_PLAYERS", 3)
                .put("TEAM_A", new JSONObject().put("TEAM_NAME", "Reds 6700").put("PLAYERS", new JSONArray().put(new JSONObject().put("PLAYER_ID", me.getInt("USER_ID")))
                        .put(new JSONObject().put("PLAYER_ID", id[0])).put(new JSONObject().put("PLAYER_ID", id[1]))))
                .put("TEAM_B", new JSONObject().put("TEAM_NAME", "Blues 6700").put("PLAYERS", new JSONArray()
                        .put(new JSONObject().put("PLAYER_ID", id[2])).put(new JSONObject().put("PLAYER_ID", id[3]))));
        ActivityReMatch rematch = open(played);
        JSONObject old = server.table("matches").get(server.table("matches").size() - 1);
        when(rematch);
        tap(rematch, R.id.btn_re_match_differ_player);

        // Team A: two of the old side's players and a new one, the organiser sits out
        ReMatchChooseTeamAFragment teamA = (ReMatchChooseTeamAFragment) rematch.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(AppRun.pumpUntil(() -> teamA.playerList.size() > 0));
        lay(teamA.choosePlayerRecycler);
        for (String name : new String[]{"Player 9500006701", "Player 9500006702", "Player 9500006705"}) pick(teamA.choosePlayerRecycler, teamA.playerList, name);
        // Three picks match TOTAL_PLAYERS 3 and fill team A.
        assertEquals("3 Selected", teamA.txt_selected.getText().toString());
        // as over a real network, team B's screen draws (its spinner's first selection cancels the
        // screen's requests) before any answer comes back; the loopback stand-in is faster than a frame
        RequestQueue network = RequestManager.getInstance(rematch).getRequestQueue();
        network.stop();
        tap(rematch, R.id.nextBtn);
        network.start();

        // Team B: the old side comes listed as picked; one more player makes it three a side
        assertTrue(AppRun.pumpUntil(() -> rematch.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReMatchChooseTeamBFragment));
        ReMatchChooseTeamBFragment teamB = (ReMatchChooseTeamBFragment) rematch.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(AppRun.pumpUntil(() -> teamB.playerList.size() > 0));
        lay(teamB.choosePlayerRecycler);
        // The old side's two players start selected, so with three a side one place remains.
        assertTrue(AppRun.pumpUntil(() -> "1 Remaining".equals(teamB.txt_selected.getText().toString())));
        assertEquals("Blues 6700", teamB.teamBName.getText().toString());
        // The sixth user becomes team B's third player.
        pick(teamB.choosePlayerRecycler, teamB.playerList, "Player 9500006706");
        tap(rematch, R.id.nextBtn);
        // The failure message carries the server's call list, to show which request did not come.
        assertTrue(server.calls.toString(), AppRun.pumpUntil(() -> rematch.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReMatchSuccessFragment));

        JSONObject made = server.table("matches").get(server.table("matches").size() - 1);
        assertEquals(old.getInt("MATCH_ID"), made.getInt("REMATCH_OF"));
        // The re-match reuses the old team ids, while new match_teams rows hold the new line-ups.
        assertEquals(old.getInt("TEAM_A_ID"), made.getInt("TEAM_A_ID"));
        assertEquals(old.getInt("TEAM_B_ID"), made.getInt("TEAM_B_ID"));
        // Compared as sets so that order does not matter: team A is id[0], id[1] and id[4], and
        // team B is id[2], id[3] and id[5].
        assertEquals(new HashSet<>(Arrays.asList(id[0], id[1], id[4])), new HashSet<>(players(server, made.getInt("MATCH_TEAM_A_ID"))));
        assertEquals(new HashSet<>(Arrays.asList(id[2], id[3], id[5])), new HashSet<>(players(server, made.getInt("MATCH_TEAM_B_ID"))));
    }

    @Test
    public void teamAListsEachPlayerOnce() throws Exception {
        // Each side of the old match has one player, so both must appear in the list, each exactly
        // once.
        int other = AppRun.signIn("9500006711").getInt("USER_ID");
        JSONObject me = AppRun.signIn("9500006710");
        StandInServer server = AppRun.server();
        JSONObject played = new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("MATCH_DATE", "2026/1/12").put("MATCH_TIME", "9:00 AM")
                .put("ADDRESS", "Oval Ground").put("GROUND_ID", "4").put("LATITUDE", 13.0).put("LONGITUDE", 80.2).put("TOTAL_PLAYERS", 2)
                .put("TEAM_A", new JSONObject().put("TEAM_NAME", "Reds 6710").put("PLAYERS", new JSONArray().put(new JSONObject().put("PLAYER_ID", me.getInt("USER_ID")))))
                .put("TEAM_B", new JSONObject().put("TEAM_NAME", "Blues 6710").put("PLAYERS", new JSONArray().put(new JSONObject().put("PLAYER_ID", other))));
        ActivityReMatch rematch = open(played);
        when(rematch);
        // as over a real network, the screen draws (its spinner's first selection asks for the list
        // again) before the first answer comes back
        RequestQueue network = RequestManager.getInstance(rematch).getRequestQueue();
        network.stop();
        tap(rematch, R.id.btn_re_match_differ_player);
        ReMatchChooseTeamAFragment teamA = (ReMatchChooseTeamAFragment) rematch.getSupportFragmentManager().findFragmentById(R.id.container);
        // Laying out the whole window and idling, while the queue is stopped, is what makes the
        // screen draw before any answer can arrive.
        lay(rematch.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        network.start();

        // the list opens with every player of the app, each once
        assertTrue(AppRun.pumpUntil(() -> teamA.playerList.size() > 0));
        // After the list first fills, 1.5 seconds of wall time are pumped so that a second answer
        // can also land before the list is read.
        long settled = System.currentTimeMillis() + 1500;
        AppRun.pumpUntil(() -> System.currentTimeMillis() > settled);
        List<Integer> listed = new ArrayList<>();
        for (Player player : teamA.playerList) listed.add(player.getPlayerId());
        // the other players, then (the first row bound) the old team A
        assertTrue(listed.toString(), listed.contains(other) && listed.contains(me.getInt("USER_ID")));
        // The set is smaller than the list only if some player id is listed twice.
        assertEquals(listed.toString(), new HashSet<>(listed).size(), listed.size());
    }

    @Test
    public void todayWithNoTimeChosenAgainIsRefused() throws Exception {
        JSONObject me = AppRun.signIn("9500006712");
        JSONObject played = new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("MATCH_DATE", "2026/1/13").put("MATCH_TIME", "9:00 AM")
                .put("ADDRESS", "Oval Ground").put("GROUND_ID", "4").put("LATITUDE", 13.0).put("LONGITUDE", 80.2).put("TOTAL_PLAYERS", 2)
                .put("TEAM_A", new JSONObject().put("TEAM_NAME", "Reds 6712").put("PLAYERS", new JSONArray().put(new JSONObject().put("PLAYER_ID", me.getInt("USER_ID")))))
                .put("TEAM_B", new JSONObject().put("TEAM_NAME", "Blues 6712").put("PLAYERS", new JSONArray()));
        ActivityReMatch rematch = open(played);
        tap(rematch, R.id.btn_re_match_confirm);
        // picking today clears the time to "HH:MM"; confirming without a new time would be midnight, already past
        tap(rematch, R.id.txtCurrentDate);
        Calendar today = Calendar.getInstance();
        today.add(Calendar.MINUTE, 1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(rematch, R.id.txtConfimBtn);
        // The refusal shows as a toast, and the date step stays in the container.
        assertEquals("Invalid Time or Date", ShadowToast.getTextOfLatestToast());
        assertTrue(rematch.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RematchWhenFragment);
    }

    @Test
    public void clearingTheTeamBSearchDropsTheSearchStillPending() throws Exception {
        // The old team B's player; the next line signs in three more players for team A.
        int old = AppRun.signIn("9500006724").getInt("USER_ID");
        for (int i = 1; i <= 3; i++) AppRun.signIn("950000672" + i);
        // Two players are given set full names: one to be typed into the search, and one whose
        // arrival shows that team B's list has loaded.
        AppRun.signIn("9500006725").put("FULL_NAME", "Rematch Vinu");
        AppRun.signIn("9500006726").put("FULL_NAME", "Rematch Wren");
        JSONObject me = AppRun.signIn("9500006720");
        JSONObject played = new JSONObject().put("DEVICE_KEY", me.getString("DEVICE_KEY")).put("MATCH_DATE", "2026/1/14").put("MATCH_TIME", "9:00 AM")
                .put("ADDRESS", "Oval Ground").put("GROUND_ID", "4").put("LATITUDE", 13.0).put("LONGITUDE", 80.2).put("TOTAL_PLAYERS", 3)
                .put("TEAM_A", new JSONObject().put("TEAM_NAME", "Reds 6720").put("PLAYERS", new JSONArray().put(new JSONObject().put("PLAYER_ID", me.getInt("USER_ID")))))
                .put("TEAM_B", new JSONObject().put("TEAM_NAME", "Blues 6720").put("PLAYERS", new JSONArray().put(new JSONObject().put("PLAYER_ID", old))));
        ActivityReMatch rematch = open(played);
        when(rematch);
        tap(rematch, R.id.btn_re_match_differ_player);
        ReMatchChooseTeamAFragment teamA = (ReMatchChooseTeamAFragment) rematch.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(AppRun.pumpUntil(() -> teamA.playerList.size() > 0));
        lay(teamA.choosePlayerRecycler);
        // Three new players fill team A, three a side.
        for (String name : new String[]{"Player 9500006721", "Player 9500006722", "Player 9500006723"}) pick(teamA.choosePlayerRecycler, teamA.playerList, name);
        RequestQueue network = RequestManager.getInstance(rematch).getRequestQueue();
        network.stop();
        tap(rematch, R.id.nextBtn);
        network.start();
        assertTrue(AppRun.pumpUntil(() -> rematch.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ReMatchChooseTeamBFragment));
        ReMatchChooseTeamBFragment teamB = (ReMatchChooseTeamBFragment) rematch.getSupportFragmentManager().findFragmentById(R.id.container);
        // Team B's list counts as loaded once the named player appears in it.
        assertTrue(AppRun.pumpUntil(() -> teamB.playerList.stream().anyMatch(p -> "Rematch Wren".equals(p.getFullName()))));

        // The shared AppRun helper gets the search endpoint and its name parameter, team B's
        // search field, a name to type, and a check that the list ends up empty.
        AppRun.clearWhileTheEmptySearchWaits("Match/get-other-players", "PLAYER_NAME", teamB.cPlayerEdTxt, "Rematch Vinu", teamB.playerList::isEmpty);
    }
}

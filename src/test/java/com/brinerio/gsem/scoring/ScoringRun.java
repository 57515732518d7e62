package com.brinerio.gsem.scoring;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;

import backend.StandInServer;

import com.brinerio.dya.R;
import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.AppHelper;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

/** A match to score, made through the stand-in's own actions (teams and quick match belong to the match part). */
public final class ScoringRun {
    public JSONObject captainA;
    public JSONObject captainB;
    public int matchId;
    int matchTeamA;
    int matchTeamB;
    public String teamA;
    String teamB;

    private ScoringRun() {
    }

    /** Captain B, then captain A (the app's user) sign in; each has a team of three; A makes a quick match against B. */
    public static ScoringRun quickMatch(String mobileA, String mobileB) throws Exception {
        ScoringRun run = new ScoringRun();
        run.captainB = AppRun.signIn(mobileB);
        run.teamB = "Tigers " + mobileB;
        JSONObject sideB = team(run.captainB, run.teamB);
        run.captainA = AppRun.signIn(mobileA);
        run.teamA = "Lions " + mobileA;
        JSONObject sideA = team(run.captainA, run.teamA);
        JSONObject reply = AppRun.post("Match", "quick-match", new JSONObject().put("DEVICE_KEY", run.captainA.getString("DEVICE_KEY"))
                .put("TEAM_A", sideA).put("TEAM_B", sideB).put("MATCH_DATE", "2026/12/15").put("MATCH_TIME", "9:00 AM")
                .put("ADDRESS", "Oval").put("LATITUDE", 0).put("LONGITUDE", 0).put("GROUND_ID", 4).put("TOTAL_PLAYERS", 3));
        run.matchId = reply.getInt("XSCData");
        JSONObject teams = AppRun.post("Match", "get-match-teams", run.body()).getJSONObject("XSCData");
        run.matchTeamA = teams.getJSONObject("TEAM_A").getInt("MATCH_TEAM_ID");
        run.matchTeamB = teams.getJSONObject("TEAM_B").getInt("MATCH_TEAM_ID");
        return run;
    }

    private static JSONObject team(JSONObject captain, String name) throws Exception {
        String key = captain.getString("DEVICE_KEY");
        int teamId = AppRun.post("Team", "create-team", new JSONObject().put("DEVICE_KEY", key).put("TEAM_NAME", name))
                .getJSONObject("XSCData").getInt("TEAM_ID");
        JSONArray players = new JSONArray().put(new JSONObject().put("PLAYER_ID", captain.getInt("USER_ID")));
        for (int i = 1; i <= 2; i++) {
            String mobile = "7" + i + captain.getString("MOBILE_NUMBER").substring(2);
            int guest = AppRun.post("Team", "add-client-player", new JSONObject().put("DEVICE_KEY", key).put("TEAM_ID", teamId)
                    .put("FULL_NAME", name + " guest " + i).put("MOBILE_NUMBER", mobile)).getJSONObject("XSCData").getInt("PLAYER_ID");
            players.put(new JSONObject().put("PLAYER_ID", guest));
        }
        return new JSONObject().put("TEAM_ID", teamId).put("TEAM_NAME", name).put("PLAYERS", players);
    }

    /** The body the app sends with the match: captain A's key and the match id. */
    public JSONObject body() throws Exception {
        return new JSONObject().put("DEVICE_KEY", captainA.getString("DEVICE_KEY")).put("MATCH_ID", String.valueOf(matchId));
    }

    /** What the stand-in now holds for the match (MatchScore/match-score-details as captain A), or null. */
    JSONObject details() {
        try {
            return AppRun.post("MatchScore", "match-score-details", body()).getJSONObject("XSCData");
        } catch (Exception e) {
            return null;
        }
    }

    /** Posts one of the scorer's actions for this match as captain A's app would. */
    JSONObject score(String action, JSONObject fields) throws Exception {
        JSONObject body = body();
        for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            body.put(key, fields.get(key));
        }
        return AppRun.post("MatchScore", action, body);
    }

    /** Toss won by A, who bats, over the given overs; A's captain and first guest open, B's captain bowls. */
    public void readyToScore(int overs) throws Exception {
        score("toss", new JSONObject().put("TOSS_WON", matchTeamA).put("TOSS_LOSS", matchTeamB).put("TOSS_WON_NAME", teamA)
                .put("TOSS_DECISION", "BAT").put("OVERS", overs));
        score("add-scorecard-settings", new JSONObject().put("SCORE_SETTINGS", new JSONObject().put("WIDE", true).put("NO BALL", true)
                .put("BYES", true).put("LEG BYES", true).put("WAGON WHEEL", false).put("WAGON RUNS", false).put("WAGON ZERO", false)));
        score("create-batsman", new JSONObject().put("STRIKER", 1).put("BATSMAN", player(captainA, 0)));
        score("create-batsman", new JSONObject().put("STRIKER", 0).put("BATSMAN", player(captainA, 1)));
        score("create-bowler", new JSONObject().put("BOWLER", player(captainB, 0)));
    }

    /** One ball as the scorer's ScoreActivity sends it. */
    public JSONObject ball(String over, int runs, int batsman, int bowler) throws Exception {
        return score("ball-update", new JSONObject().put("OVER", over).put("RUNS", runs).put("EXTRAS", 0).put("EXTRAS_TYPE", "")
                .put("BATSMAN", batsman).put("BOWLER", bowler).put("WICKET", 0));
    }

    /** A one-over match played out: A makes 4, B chases it with a six off the first ball. */
    public void playOut() throws Exception {
        readyToScore(1);
        ball("0.1", 4, player(captainA, 0), player(captainB, 0));
        for (int i = 2; i <= 6; i++) ball("0." + i, 0, player(captainA, 0), player(captainB, 0));
        score("update-match-status", new JSONObject().put("STATUS", "PLAY-ONGOING").put("ADDITIONAL_INFO", ""));
        score("create-batsman", new JSONObject().put("STRIKER", 1).put("BATSMAN", player(captainB, 0)));
        score("create-batsman", new JSONObject().put("STRIKER", 0).put("BATSMAN", player(captainB, 1)));
        score("create-bowler", new JSONObject().put("BOWLER", player(captainA, 0)));
        ball("0.1", 6, player(captainB, 0), player(captainA, 0));
    }

    /** The MATCH_TEAM_PLAYER_ID (the id the scoring screens send) of the nth player of a captain's side; 0 is the captain. */
    public int player(JSONObject captain, int n) throws Exception {
        JSONObject details = AppRun.post("MatchScore", "match-score-details", body()).getJSONObject("XSCData");
        for (String side : new String[]{"teamA", "teamB"}) {
            JSONArray players = details.getJSONObject("team").getJSONObject(side).getJSONArray("players");
            if (players.getJSONObject(0).getInt("PLAYER_ID") == captain.getInt("USER_ID")) return players.getJSONObject(n).getInt("MATCH_TEAM_PLAYER_ID");
        }
        throw new IllegalStateException("no such captain");
    }

    /** The step fragment a DialogScoringFragment shows. */
    static Fragment step(FragmentActivity host, String tag) {
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(tag);
        if (!(dialog instanceof DialogFragment) || !dialog.isAdded()) return null;
        return dialog.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Clicks a view as a finger does. ButterKnife's click debounce is one static flag, turned back
     * on by a post to the clicked view; a click at the end of an earlier test leaves it off when
     * that test's looper is dropped, so it is turned on first.
     */
    public static void tap(View view) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /** Clicks the row at position of a list the way a finger does: after laying it out. */
    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Clicks the view with the given id in the row at position of a list. */
    static void clickIn(RecyclerView list, int position, int id) {
        clickRow(list, position);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** Opens the score screen's menu (openPopUpMenu) and picks the item with the title; false when the menu has none. */
    public static boolean menu(ScoreActivity score, String title) {
        tap(score.findViewById(R.id.openPopupMenu));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // a pick closes the menu, as does a tap beside it when it has no such item (a menu left
        // showing lays itself out in the next test's start, with no application)
        popup.dismiss();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) {
                Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return true;
            }
        }
        return false;
    }

    /** The socket of another user's app, signed in elsewhere, on the stand-in's socket server. */
    public static Socket socket(int userId) throws Exception {
        IO.Options opts = new IO.Options();
        opts.forceNew = true;
        opts.query = "user_id=" + userId;
        Socket other = IO.socket(AppRun.server().socketUrl(), opts);
        other.connect();
        AppRun.pumpUntil(other::connected);
        // and until the stand-in hears from it, as the app's first emit tells (a packet sent as it connects may come before the server holds it)
        List<String> events = AppRun.server().events;
        String join = "join user_id_" + userId;
        // the user's own app may have joined before: wait for one more join than the list holds now
        long before = events.stream().filter(join::equals).count();
        AppRun.pumpUntil(() -> {
            if (events.stream().filter(join::equals).count() > before) return true;
            other.emit("join", "user_id_" + userId);
            return false;
        });
        return other;
    }

    /** The signed-in user's dashboard, once its socket is up (its first emit reached the stand-in). */
    public static Activity dashboard() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        StandInServer server = AppRun.server();
        String asked = "get_my_upcoming_match " + app.getSharedPreferences(AppHelper.PREFS_NAME, 0).getString("USER_ID", "0");
        // a dashboard opened before in the test asked already: wait for this one's own ask
        long before = server.events.stream().filter(asked::equals).count();
        AppRun.launch();
        Activity dashboard = AppRun.next();
        AppRun.pumpUntil(() -> app.getSocket() != null && app.getSocket().connected() && server.events.stream().filter(asked::equals).count() > before);
        // whatever else the dashboard started on the way is not what a test waits for
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        return dashboard;
    }
}

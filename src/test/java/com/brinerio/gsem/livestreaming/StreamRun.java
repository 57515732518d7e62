package com.brinerio.gsem.livestreaming;

import android.app.Activity;

import backend.StandInServer;

import com.brinerio.gsem.AppRun;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A quick match made through the stand-in's own actions (teams and matches belong to other parts), and the signed-in dashboard. */
final class StreamRun {
    JSONObject captainA;
    JSONObject captainB;
    int matchId;
    String teamA;

    private StreamRun() {
    }

    /** Captain B, then captain A sign in; each has a team of three; A makes a quick match against B. */
    static StreamRun quickMatch(String mobileA, String mobileB) throws Exception {
        StreamRun run = new StreamRun();
        run.captainB = AppRun.signIn(mobileB);
        JSONObject sideB = team(run.captainB, "Tigers " + mobileB);
        run.captainA = AppRun.signIn(mobileA);
        run.teamA = "Lions " + mobileA;
        JSONObject sideA = team(run.captainA, run.teamA);
        run.matchId = AppRun.post("Match", "quick-match", new JSONObject().put("DEVICE_KEY", run.captainA.getString("DEVICE_KEY"))
                .put("TEAM_A", sideA).put("TEAM_B", sideB).put("MATCH_DATE", "2026/12/15").put("MATCH_TIME", "9:00 AM")
                .put("ADDRESS", "Oval").put("LATITUDE", 0).put("LONGITUDE", 0).put("GROUND_ID", 0).put("TOTAL_PLAYERS", 3)).getInt("XSCData");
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

    /** Posts one Module/action for this match as captain A's app would. */
    JSONObject post(String mod, String action, JSONObject fields) throws Exception {
        fields.put("DEVICE_KEY", captainA.getString("DEVICE_KEY")).put("MATCH_ID", String.valueOf(matchId));
        return AppRun.post(mod, action, fields);
    }

    /** A takes the toss and bats; A's captain hits B's captain's first ball for four. */
    void fourOffTheFirstBall() throws Exception {
        JSONObject teams = post("Match", "get-match-teams", new JSONObject()).getJSONObject("XSCData");
        int sideA = teams.getJSONObject("TEAM_A").getInt("MATCH_TEAM_ID");
        post("MatchScore", "toss", new JSONObject().put("TOSS_WON", sideA).put("TOSS_LOSS", teams.getJSONObject("TEAM_B").getInt("MATCH_TEAM_ID"))
                .put("TOSS_WON_NAME", teamA).put("TOSS_DECISION", "BAT").put("OVERS", 2));
        post("MatchScore", "create-batsman", new JSONObject().put("STRIKER", 1).put("BATSMAN", player(captainA, 0)));
        post("MatchScore", "create-batsman", new JSONObject().put("STRIKER", 0).put("BATSMAN", player(captainA, 1)));
        post("MatchScore", "create-bowler", new JSONObject().put("BOWLER", player(captainB, 0)));
        post("MatchScore", "ball-update", new JSONObject().put("OVER", "0.1").put("RUNS", 4).put("EXTRAS", 0).put("EXTRAS_TYPE", "")
                .put("BATSMAN", player(captainA, 0)).put("BOWLER", player(captainB, 0)).put("WICKET", 0));
    }

    /** The MATCH_TEAM_PLAYER_ID of the nth player of a captain's side; 0 is the captain. */
    private int player(JSONObject captain, int n) throws Exception {
        JSONObject details = post("MatchScore", "match-score-details", new JSONObject()).getJSONObject("XSCData");
        for (String side : new String[]{"teamA", "teamB"}) {
            JSONArray players = details.getJSONObject("team").getJSONObject(side).getJSONArray("players");
            if (players.getJSONObject(0).getInt("PLAYER_ID") == captain.getInt("USER_ID")) return players.getJSONObject(n).getInt("MATCH_TEAM_PLAYER_ID");
        }
        throw new IllegalStateException("no such captain");
    }

    /** The signed-in user's dashboard, once its socket is up. */
    static Activity dashboard() throws Exception {
        AppRun.launch();
        Activity dashboard = AppRun.next();
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        StandInServer server = AppRun.server();
        String me = app.getSharedPreferences(AppHelper.PREFS_NAME, 0).getString("USER_ID", "0");
        AppRun.pumpUntil(() -> app.getSocket() != null && app.getSocket().connected() && server.events.contains("get_my_upcoming_match " + me));
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            continue;
        }
        return dashboard;
    }
}

// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Core part: notifications list, local matches, grounds, feedback, app details, match type status. */
final class CoreActions {
    private static final int PAGE_SIZE = 10;

    private CoreActions() {
    }

    static void register(StandInServer server) {
        registerCareer(server);
        // AccountNotificationActivity: CURRENT_PAGE "0"/"n"; reads NOTIFICAITONS (sic) and NEXT_PAGE (int, 0 = last page)
        server.register("Notification/list-notification", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject row : DashboardActions.rows(server, "notifications")) {
                if (row.optInt("USER_ID") == user.optInt("USER_ID")) mine.add(0, row);
            }
            int page = Math.max(1, call.body.optInt("CURRENT_PAGE", 1));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                JSONObject row = mine.get(i);
                JSONObject item = new JSONObject().put("NOTIFICATION_LIST_ID", row.optInt("NOTIFICATION_ID")).put("TITLE", row.optString("TITLE", ""))
                        .put("MESSAGE", row.optString("MESSAGE")).put("TYPE", row.optString("TYPE")).put("NOTIFICATION_TYPE", row.optString("NOTIFICATION_TYPE", row.optString("TYPE")))
                        .put("REFERENCE_ID", row.optInt("REFERENCE_ID")).put("UPDATED_DATE", row.optString("CREATED_DATE")).put("IS_READ", row.optBoolean("IS_READ"))
                        .put("POST_ID", String.valueOf(row.optInt("REFERENCE_ID"))).put("USER_ID", row.optInt("USER_ID"));
                // a request's match and team, which its Accept / Decline send back
                for (String key : new String[]{"MATCH_ID", "TEAM_ID"}) if (row.has(key)) item.put(key, row.get(key));
                list.put(item);
            }
            return new JSONObject().put("NOTIFICAITONS", list).put("NEXT_PAGE", mine.size() > page * PAGE_SIZE ? page + 1 : 0);
        });
        // NotificationAdapter.markAsRead
        server.register("Notification/update-read-status", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            for (JSONObject row : DashboardActions.rows(server, "notifications")) {
                if (row.optInt("NOTIFICATION_ID") == call.body.optInt("NOTIFICATION_LIST_ID") && row.optInt("USER_ID") == user.optInt("USER_ID")) {
                    row.put("IS_READ", true);
                }
            }
            return new JSONObject();
        });
        server.register("Match/delete-notification-list", call -> {
            dropNotification(server, MatchActions.signedIn(server, call), call.body.optInt("NOTIFICATION_LIST_ID"));
            return new JSONObject();
        });
        // AppHelper.sendUserActivity: what the user is doing (ACTIVITY_TYPE, STATUS), kept per user
        server.register("UserActivity/add-user-activity", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            server.table("user_activities").add(new JSONObject().put("USER_ID", user.optInt("USER_ID"))
                    .put("ACTIVITY_TYPE", call.body.optString("ACTIVITY_TYPE")).put("STATUS", call.body.optString("STATUS")));
            return new JSONObject();
        });
        // FeedbackActivity
        server.register("Settings/submit-feedback", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            String text = call.body.optString("FEEDBACK").trim();
            if (text.isEmpty()) throw new StandInServer.Refusal(1, "Please enter your feedback");
            server.table("feedback").add(new JSONObject().put("FEEDBACK_ID", server.nextId("feedback"))
                    .put("USER_ID", user.optInt("USER_ID")).put("FEEDBACK", text));
            return new JSONObject();
        });
        // PlaceSelectActivity search: SEARCH_KEY, ITEMS_PER_PAGE, LATITUDE/LONGITUDE; reads GROUNDS rows
        server.register("Ground/ground-list", call -> {
            String key = call.body.optString("SEARCH_KEY").trim().toLowerCase();
            int max = Math.max(1, call.body.optInt("ITEMS_PER_PAGE", 5));
            double lat = call.body.optDouble("LATITUDE", 0), lng = call.body.optDouble("LONGITUDE", 0);
            JSONArray list = new JSONArray();
            for (JSONObject g : DashboardActions.rows(server, "grounds")) {
                if (list.length() >= max) break;
                if (!key.isEmpty() && !(g.optString("NAME") + " " + g.optString("ADDRESS")).toLowerCase().contains(key)) continue;
                double km = km(lat, lng, g.optDouble("LATITUDE"), g.optDouble("LONGITUDE"));
                list.put(new JSONObject(g.toString()).put("LOCATION", g.optString("ADDRESS")).put("DISTANCE", String.format(java.util.Locale.ENGLISH, "%.2f", km)));
            }
            return new JSONObject().put("GROUNDS", list);
        });
        // AboutUsGsem / tournament AboutFragment: an array of one app-details row; FOLLOWERS/FOLLOWING of the caller
        server.register("Tournament/get-app-details", call -> {
            JSONObject user = server.userByDeviceKey(call.body.optString("DEVICE_KEY"));
            int me = user == null ? 0 : user.optInt("USER_ID"), followers = 0, following = 0;
            for (JSONObject f : DashboardActions.rows(server, "follows")) {
                if (f.optString("TYPE").equals("PLAYER") && f.optInt("REFERENCE_ID") == me) followers++;
                if (f.optInt("USER_ID") == me) following++;
            }
            return new JSONArray().put(new JSONObject().put("APP_TITLE_MSG", "GSEM cricket").put("ADDRESS", "127.0.0.1")
                    .put("ABOUT_US", "Score, follow and share local cricket.").put("P_CONTACT_NUMBER", "").put("WEBSITE", "http://127.0.0.1/")
                    .put("P_CONTACT_EMAIL", "").put("FOLLOWERS", String.valueOf(followers)).put("FOLLOWING", String.valueOf(following)));
        });
        // LocalMatchesFragment: matches near LATITUDE/LONGITUDE, filtered by DATE (yyyy/MM/dd) and TEAM_NAME
        server.register("Match/get-all-local-matches", call -> {
            double lat = call.body.optDouble("LATITUDE", 0), lng = call.body.optDouble("LONGITUDE", 0);
            String date = call.body.optString("DATE").trim();
            String team = call.body.optString("TEAM_NAME").trim().toLowerCase();
            int only = call.body.optInt("MATCH_ID", 0);
            JSONArray list = new JSONArray();
            for (JSONObject m : DashboardActions.rows(server, "matches")) {
                if (only != 0 && m.optInt("MATCH_ID") != only) continue;
                if (!date.isEmpty() && !sameDay(date, m.optString("MATCH_DATE"))) continue;
                if ((lat != 0 || lng != 0) && m.has("LATITUDE") && km(lat, lng, m.optDouble("LATITUDE"), m.optDouble("LONGITUDE")) > 50) continue;
                String a = teamName(server, m.optInt("TEAM_A_ID")), b = teamName(server, m.optInt("TEAM_B_ID"));
                if (!team.isEmpty() && !(a + " " + b).toLowerCase().contains(team)) continue;
                JSONObject score = server.liveScores.get(String.valueOf(m.optInt("MATCH_ID")));
                JSONObject scored = ScoringActions.row(server, "match_scores", "MATCH_ID", m.optInt("MATCH_ID"));
                ScoringActions.Play play = scored != null && scored.has("TOSS_WON") ? ScoringActions.play(server, m.optInt("MATCH_ID")) : new ScoringActions.Play();
                list.put(new JSONObject().put("id", m.optInt("MATCH_ID")).put("status", m.optString("STATUS")).put("status_str", m.optString("STATUS"))
                        .put("scorer_id", m.optInt("USER_ID")).put("result", m.optString("STATUS")).put("scorecard", score != null)
                        .put("date", new JSONObject().put("str_date", strDate(m.optString("MATCH_DATE"))).put("time", m.optString("MATCH_TIME")))
                        .put("venue", new JSONObject().put("location", m.optString("ADDRESS")))
                        .put("team", new JSONObject().put("teamA", side(a, play, m.optInt("MATCH_TEAM_A_ID"))).put("teamB", side(b, play, m.optInt("MATCH_TEAM_B_ID")))));
            }
            return new JSONObject().put("LOCAL_MATCHES", list).put("NEXT_PAGE", 0).put("NEXT_PAGE_BY_DISTANCE", 0).put("NEXT_PAGE_FOR_ALL", 0);
        });
        // MatchResultCallback (socket-driven toss/score): MATCH_TYPE, CAN_TOSS, MATCH_ID, USER_ID, QUICK_MATCH
        server.register("Match/get-match-type-status", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            for (JSONObject m : DashboardActions.rows(server, "matches")) {
                if (m.optInt("MATCH_ID") != call.body.optInt("MATCH_ID")) continue;
                String type = m.optString("MATCH_TYPE", "MATCH");
                return new JSONObject().put("MATCH_TYPE", type.equals("QUICK") ? "MATCH" : type)
                        .put("QUICK_MATCH", type.equals("QUICK")).put("MATCH_ID", String.valueOf(m.optInt("MATCH_ID")))
                        .put("USER_ID", String.valueOf(m.optInt("USER_ID"))).put("CAN_TOSS", m.optInt("USER_ID") == user.optInt("USER_ID"));
            }
            throw new StandInServer.Refusal(1, "Match not found");
        });
    }

    /**
     * PlayerCareerDialog (PlayerCareer/player-career, PLAYER_ID = USER_ID): batting and bowling totals
     * over every scored match, from the scorer's record as ScoringActions plays it back.
     */
    static void registerCareer(StandInServer server) {
        server.register("PlayerCareer/player-career", call -> {
            MatchActions.signedIn(server, call);
            int player = call.body.optInt("PLAYER_ID");
            int batMatches = 0, inns = 0, notOut = 0, runs = 0, high = -1, hundreds = 0, fifties = 0;
            boolean highNotOut = false;
            int bowlMatches = 0, bowlInns = 0, given = 0, balls = 0, wickets = 0, bestW = -1, bestR = 0, fives = 0, tens = 0;
            for (JSONObject row : DashboardActions.rows(server, "match_scores")) {
                ScoringActions.Play play = ScoringActions.play(server, row.optInt("MATCH_ID"));
                boolean batted = false, bowled = false;
                int matchWickets = 0;
                for (ScoringActions.Innings inn : play.innings) {
                    for (ScoringActions.Batter b : inn.batters.values()) {
                        if (playerOf(inn.batting, b.playerId) != player) continue;
                        batted = true;
                        inns++;
                        runs += b.runs;
                        if (!b.out) notOut++;
                        if (b.runs > high || (b.runs == high && !b.out)) {
                            high = b.runs;
                            highNotOut = !b.out;
                        }
                        if (b.runs >= 100) hundreds++;
                        else if (b.runs >= 50) fifties++;
                    }
                    for (ScoringActions.Bowler w : inn.bowlers.values()) {
                        if (playerOf(inn.fielding, w.playerId) != player) continue;
                        bowled = true;
                        bowlInns++;
                        given += w.runs;
                        balls += w.balls;
                        wickets += w.wickets;
                        matchWickets += w.wickets;
                        if (w.wickets >= 5) fives++;
                        if (w.wickets > bestW || (w.wickets == bestW && w.runs < bestR)) {
                            bestW = w.wickets;
                            bestR = w.runs;
                        }
                    }
                }
                if (batted) batMatches++;
                if (bowled) bowlMatches++;
                if (matchWickets >= 10) tens++;
            }
            int outs = inns - notOut;
            JSONObject batting = inns == 0 ? new JSONObject() : new JSONObject().put("MATCHES", String.valueOf(batMatches)).put("INNINGS", String.valueOf(inns))
                    .put("NOT_OUT", String.valueOf(notOut)).put("RUNS", String.valueOf(runs)).put("HIGH_SCORE", String.valueOf(high))
                    .put("HIGH_SCORE_STATUS", highNotOut ? 1 : 0).put("100S", String.valueOf(hundreds)).put("50S", String.valueOf(fifties))
                    .put("AVERAGE", outs == 0 ? "-" : String.format(java.util.Locale.ENGLISH, "%.2f", runs / (double) outs));
            JSONObject bowling = bowlInns == 0 ? new JSONObject() : new JSONObject().put("MATCHES", String.valueOf(bowlMatches)).put("INNINGS", String.valueOf(bowlInns))
                    .put("RUNS", String.valueOf(given)).put("OVERS", balls / 6 + "." + balls % 6).put("WICKETS", String.valueOf(wickets))
                    .put("BEST_RUNS_GIVEN", String.valueOf(bestR)).put("BEST_WICKETS_TAKEN", String.valueOf(Math.max(bestW, 0)))
                    .put("10W", String.valueOf(tens)).put("5W", String.valueOf(fives))
                    .put("ECONOMY", balls == 0 ? "-" : String.format(java.util.Locale.ENGLISH, "%.2f", given * 6.0 / balls));
            return new JSONObject().put("CAREER_BATTING", batting).put("CAREER_BOWLING", bowling);
        });
    }

    static void dropNotification(StandInServer server, JSONObject user, int notificationId) {
        synchronized (server.table("notifications")) {
            server.table("notifications").removeIf(row -> row.optInt("NOTIFICATION_ID") == notificationId && row.optInt("USER_ID") == user.optInt("USER_ID"));
        }
    }

    /** The USER_ID of a side's player named by MATCH_TEAM_PLAYER_ID (0 when not in the side). */
    private static int playerOf(ScoringActions.Side side, int matchTeamPlayerId) {
        JSONObject row = side == null ? null : side.players.get(matchTeamPlayerId);
        return row == null ? 0 : row.optInt("USER_ID", row.optInt("PLAYER_ID"));
    }

    /** A side of a local match, its innings played back from the match's scored balls. */
    private static JSONObject side(String name, ScoringActions.Play play, int matchTeamId) throws Exception {
        ScoringActions.Innings batted = null;
        for (ScoringActions.Innings inn : play.innings) if (inn.batting.team.optInt("MATCH_TEAM_ID") == matchTeamId) batted = inn;
        return new JSONObject().put("name", name).put("logo", "").put("is_batting", batted != null && batted == play.current())
                .put("innings1", new JSONObject().put("runs", batted == null ? 0 : batted.runs).put("wickets", batted == null ? 0 : batted.wickets)
                        .put("over_str", ScoringActions.oversOf(batted == null ? 0 : batted.legal)));
    }

    private static String teamName(StandInServer server, int teamId) {
        for (JSONObject t : DashboardActions.rows(server, "teams")) {
            if (t.optInt("TEAM_ID") == teamId) return t.optString("TEAM_NAME");
        }
        return teamId == 0 ? "Open" : "";
    }

    private static boolean sameDay(String a, String b) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/M/d");
            Date x = f.parse(a), y = f.parse(b);
            return x.equals(y);
        } catch (Exception e) {
            return a.equals(b);
        }
    }

    /** LocalMatchesAdapter drops the first five characters and parses "MMM dd-yyyy". */
    private static String strDate(String matchDate) {
        try {
            return new SimpleDateFormat("EEE, MMM dd-yyyy", java.util.Locale.ENGLISH).format(new SimpleDateFormat("yyyy/M/d").parse(matchDate));
        } catch (Exception e) {
            return matchDate;
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, dLat = (lat2 - lat1) * p, dLng = (lng2 - lng1) * p;
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

}

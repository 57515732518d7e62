// Stand-in backend (see StandInServer): the Module/actions of one part of the app (profile steps,
// organiser PIN, settings, privacy, rewards). They read and change the user rows of server.users.
package backend;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class PeopleActions {
    /** The sign-up steps in the order the app's HomeActivity walks them. */
    static final List<String> STEPS = Arrays.asList("MOBILE", "NAME", "IMAGE", "GENDER", "DOB", "PLAYER_STATUS", "LOCATION", "DASHBOARD");
    /** What one gift costs in reward points. */
    static final int PRICE_POINTS = 1000;

    private PeopleActions() {
    }

    /** The signed-in user of the call's DEVICE_KEY; an unknown key is refused as the app expects. */

    /** Marks a sign-up step done: the user's STEP_NAME moves past it, never back. */
    static void stepDone(JSONObject user, String step) throws Exception {
        int at = STEPS.indexOf(user.optString("STEP_NAME"));
        if (at >= 0 && at <= STEPS.indexOf(step)) user.put("STEP_NAME", STEPS.get(STEPS.indexOf(step) + 1));
    }

    static JSONObject session(JSONObject user) throws Exception {
        JSONObject data = new JSONObject();
        for (String key : new String[]{"DEVICE_KEY", "USER_ID", "ADDRESS", "SKILLS", "IMAGE_URL", "FULL_NAME", "STEP_NAME", "IS_ADMIN"}) {
            data.put(key, user.get(key));
        }
        return data;
    }

    /**
     * The tournaments a user made or plays in through a team (as Tournament/get-my-tournaments
     * finds them), as the my-tournaments list reads them: the list row, TOURNAMENT_STATUS
     * (UPCOMING, ACTIVE, COMPLETED) and DATE_DIFF, from the dates the organiser set.
     */
    static JSONArray tournamentList(StandInServer server, JSONObject user, JSONObject viewer) throws Exception {
        List<Integer> teams = TournamentActions.teamIds(server, user.getInt("USER_ID"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date());
        JSONArray list = new JSONArray();
        for (JSONObject t : DashboardActions.rows(server, "tournaments")) {
            boolean joined = false;
            for (JSONObject row : TournamentActions.joinedTeams(server, t.getInt("TOURNAMENT_ID"))) joined |= teams.contains(row.optInt("TEAM_ID"));
            if (t.optInt("USER_ID") != user.getInt("USER_ID") && !joined) continue;
            String start = t.optString("START_DATE"), end = t.optString("END_DATE", start), status, diff;
            if (t.optBoolean("TOURNAMENT_CANCELED")) {
                status = "CANCELLED";
                diff = "Cancelled";
            } else if ("Completed".equals(t.optString("STATUS")) || end.compareTo(today) < 0) {
                status = "COMPLETED";
                diff = "Completed";
            } else if (start.compareTo(today) <= 0) {
                status = "ACTIVE";
                diff = "Ongoing";
            } else {
                status = "UPCOMING";
                long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(today), java.time.LocalDate.parse(start));
                diff = "Starts in " + days + (days == 1 ? " day" : " days");
            }
            list.put(TournamentActions.listItem(server, t, viewer).put("TOURNAMENT_STATUS", status).put("DATE_DIFF", diff));
        }
        return list;
    }

    static JSONObject tournamentTeam(StandInServer server, JSONObject t, int teamId) throws StandInServer.Refusal {
        for (JSONObject row : MatchActions.rows(server, "tournament_teams", "TOURNAMENT_ID", t.optInt("TOURNAMENT_ID"))) {
            if (row.optInt("TEAM_ID") == teamId) return row;
        }
        throw new StandInServer.Refusal(1, "The team is not in the tournament");
    }

    /** A new match like the old one but for its play, on the date, time and ground sent (dates as the matches table keeps them, yyyy/M/d). */
    static JSONObject rematch(StandInServer server, JSONObject me, JSONObject old, JSONObject body) throws Exception {
        String[] date = body.optString("MATCH_DATE").split("[-/]");
        if (date.length != 3) throw new StandInServer.Refusal(1, "Invalid Time or Date");
        String when = date[0].length() == 4 ? date[0] + "/" + Integer.parseInt(date[1]) + "/" + Integer.parseInt(date[2])
                : date[2] + "/" + Integer.parseInt(date[1]) + "/" + Integer.parseInt(date[0]);
        JSONObject match = new JSONObject(old.toString());
        for (String key : new String[]{"TEAM_A_RUNS", "TEAM_B_RUNS", "TEAM_A_WICKETS", "TEAM_B_WICKETS", "TEAM_A_OVERS", "TEAM_B_OVERS",
                "WINNER_TEAM_ID", "RESULT", "TIED_SCORE", "OVERS"}) match.remove(key);
        match.put("MATCH_ID", server.nextId("matches"));
        match.put("MATCH_DATE", when).put("MATCH_TIME", body.optString("MATCH_TIME"));
        match.put("GROUND_ID", body.optString("GROUND_ID", old.optString("GROUND_ID")));
        match.put("ADDRESS", body.optString("ADDRESS", old.optString("ADDRESS")));
        match.put("LATITUDE", body.optDouble("LATITUDE", old.optDouble("LATITUDE", 0)));
        match.put("LONGITUDE", body.optDouble("LONGITUDE", old.optDouble("LONGITUDE", 0)));
        match.put("STATUS", "Upcoming").put("USER_ID", me.getInt("USER_ID")).put("REMATCH_OF", old.getInt("MATCH_ID"));
        return match;
    }

    /** The side (A or B) of a match, from match_teams. */
    static JSONObject side(StandInServer server, JSONObject match, String letter) throws StandInServer.Refusal {
        JSONObject row = DashboardActions.matchTeam(server, match.optInt("MATCH_TEAM_" + letter + "_ID"));
        if (row == null) throw new StandInServer.Refusal(1, "No such team in the match");
        return row;
    }

    /** A player as the re-match's Team A picker reads one (first and last name apart). */
    static JSONObject pickRow(StandInServer server, int playerId) throws Exception {
        JSONObject player = MatchActions.playerJson(server, playerId, "");
        String name = player.optString("FULL_NAME").trim();
        int space = name.lastIndexOf(' ');
        return new JSONObject().put("player_id", playerId).put("id", playerId).put("first_name", space < 0 ? name : name.substring(0, space))
                .put("last_name", space < 0 ? "" : name.substring(space + 1)).put("phone_number", player.optString("MOBILE_NUMBER"))
                .put("jersey_number", 0).put("profile_img_url", player.optString("IMAGE_URL")).put("player_img_url", player.optString("IMAGE_URL"));
    }

    static boolean isTeamAdmin(StandInServer server, JSONObject team, int userId) {
        JSONObject row = MatchActions.playerRow(server, team.optInt("TEAM_ID"), userId);
        return team.optInt("USER_ID") == userId || (row != null && row.optInt("IS_ADMIN") == 1);
    }

    /** The team of the body's TEAM_ID, when the body's DEVICE_KEY is one of its admins. */
    static JSONObject adminTeam(StandInServer server, JSONObject body) throws Exception {
        JSONObject me = server.userByDeviceKey(body.optString("DEVICE_KEY"));
        if (me == null) throw new StandInServer.Refusal(1, "Invalid request.");
        JSONObject team = MatchActions.team(server, body.optInt("TEAM_ID"));
        if (!isTeamAdmin(server, team, me.getInt("USER_ID"))) throw new StandInServer.Refusal(1, "Only a team admin can change the team");
        return team;
    }

    static JSONObject adminTeam(StandInServer server, StandInServer.Call call) throws Exception {
        return adminTeam(server, call.body);
    }

    static boolean flag(StandInServer.Call call) {
        String flag = call.body.optString("FLAG");
        return flag.equals("1") || flag.equalsIgnoreCase("true");
    }

    static void register(StandInServer server) {
        // ---- sign-up steps (HomeActivity) and profile edits ----
        server.register("Users/update-user-name", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            user.put("FULL_NAME", call.body.getString("FULL_NAME"));
            stepDone(user, "NAME");
            return new JSONObject().put("FULL_NAME", user.get("FULL_NAME")).put("STEP_NAME", user.get("STEP_NAME"));
        });
        StandInServer.Action image = call -> {
            JSONObject user = server.userByDeviceKey(new JSONObject(call.form.getOrDefault("subAction", "{}")).optString("DEVICE_KEY"));
            if (user == null) throw new StandInServer.Refusal(1, "Invalid request.");
            byte[] picture = call.files.get("IMAGE");
            if (picture != null) {
                server.table("images").add(new JSONObject().put("USER_ID", user.get("USER_ID")).put("SIZE", picture.length));
                // kept relative to the server, as the app's profile readers prefix it; the upload's answer is the full address
                user.put("IMAGE_URL", server.keep("images/user-" + user.get("USER_ID") + "-" + server.nextId("images") + ".jpg", picture));
            }
            stepDone(user, "IMAGE");
            String url = user.getString("IMAGE_URL").isEmpty() ? "" : server.apiUrl() + user.getString("IMAGE_URL");
            return new JSONObject().put("PROFILE_PIC_URL", url).put("IMAGE_URL", user.get("IMAGE_URL"))
                    .put("STEP_NAME", user.get("STEP_NAME"));
        };
        server.register("Users/update-user-profile", image);
        server.register("Users/update-user-image", image);
        server.register("Player/remove-player-image", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            user.put("IMAGE_URL", "");
            return new JSONObject().put("IMAGE_URL", "");
        });
        server.register("Users/update-user-gender", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            user.put("GENDER", call.body.getString("GENDER"));
            stepDone(user, "GENDER");
            return new JSONObject().put("GENDER", user.get("GENDER")).put("STEP_NAME", user.get("STEP_NAME"));
        });
        server.register("Users/update-user-dob", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            String dob = call.body.getString("DOB");
            // the age in whole years, from the app's d/M/yyyy (or a yyyy-MM-dd, or a Date.toString()) date
            String[] parts = dob.trim().split("\\D+");
            if (parts.length != 3) {
                try {
                    java.util.Date date = new java.text.SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", java.util.Locale.US).parse(dob.trim());
                    parts = new java.text.SimpleDateFormat("yyyy-M-d", java.util.Locale.US).format(date).split("-");
                } catch (java.text.ParseException notADate) {
                    throw new StandInServer.Refusal(1, "Invalid date of birth");
                }
            }
            if (parts.length == 3) {
                boolean yearFirst = parts[0].length() == 4;
                int year = Integer.parseInt(parts[yearFirst ? 0 : 2]), month = Integer.parseInt(parts[1]);
                int day = Integer.parseInt(parts[yearFirst ? 2 : 0]);
                Calendar now = Calendar.getInstance();
                int age = now.get(Calendar.YEAR) - year;
                if (now.get(Calendar.MONTH) + 1 < month || (now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day)) age--;
                user.put("AGE", String.valueOf(age));
                // kept as the server's date (yyyy-MM-dd), as the profile readers parse it
                dob = String.format(java.util.Locale.ROOT, "%04d-%02d-%02d", year, month, day);
            }
            user.put("DOB", dob);
            stepDone(user, "DOB");
            return new JSONObject().put("DOB", dob).put("AGE", user.get("AGE")).put("STEP_NAME", user.get("STEP_NAME"));
        });
        server.register("Player/update-player-details", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            JSONObject info = call.body.optJSONObject("PLAYER_INFO");
            if (info != null) {
                JSONObject player = user.optJSONObject("PLAYER_INFO") == null ? new JSONObject() : user.getJSONObject("PLAYER_INFO");
                for (java.util.Iterator<String> keys = info.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    player.put(key, info.get(key));
                }
                user.put("PLAYER_INFO", player);
                boolean bat = player.optInt("IS_BATSMAN") == 1, bowl = player.optInt("IS_BOWLER") == 1, keep = player.optInt("IS_KEEPER") == 1;
                StringBuilder skills = new StringBuilder(bat && bowl ? "All Rounder" : bat ? "Batsman" : bowl ? "Bowler" : "");
                if (keep) skills.append(skills.length() > 0 ? ", " : "").append("Wicket Keeper");
                user.put("SKILLS", skills.toString());
            }
            stepDone(user, "PLAYER_STATUS");
            return new JSONObject().put("SKILLS", user.get("SKILLS")).put("STEP_NAME", user.get("STEP_NAME"));
        });
        server.register("Player/update-player-location", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            user.put("ADDRESS", call.body.optString("ADDRESS"));
            user.put("LATITUDE", call.body.optString("LATITUDE"));
            user.put("LONGITUDE", call.body.optString("LONGITUDE"));
            if (!call.body.optString("REFERRER_CODE").isEmpty() && !call.body.optString("REFERRER_CODE").equals("null")) {
                user.put("REFERRER_CODE", call.body.optString("REFERRER_CODE"));
            }
            stepDone(user, "LOCATION");
            return session(user);
        });
        // the my-tournaments list of the signed-in user
        server.register("Player/get-user-profile", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            return new JSONObject().put("TOURNAMENT_LIST", tournamentList(server, user, user));
        });

        // ---- organiser PIN (sign-in of an admin user, change of the PIN) ----
        server.register("Tournament/password-verification", call -> {
            String userId = call.body.optString("USER_ID");
            JSONObject user = userId.isEmpty() ? MatchActions.signedIn(server, call) : server.users.get(Integer.valueOf(userId));
            if (user == null || !user.has("PIN") || !user.getString("PIN").equals(call.body.optString("PIN"))) {
                throw new StandInServer.Refusal(1, "Incorrect Password");
            }
            // the PIN stands for the OTP of an organiser
            user.put("VERIFIED", true);
            return session(user);
        });
        server.register("Tournament/create-password", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            user.put("PIN", call.body.getString("PIN")).put("IS_ADMIN", true);
            return session(user);
        });
        server.register("Tournament/change-password", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            if (!user.has("PIN") || !user.getString("PIN").equals(call.body.optString("OLD_PIN"))) {
                throw new StandInServer.Refusal(1, "Old password is incorrect");
            }
            user.put("PIN", call.body.getString("NEW_PIN"));
            return new JSONObject();
        });

        // ---- settings and privacy (switches default on) ----
        String[][] switches = {{"set-push-notification", "IS_PUSH_NOTIFICATION"}, {"set-user-visible", "IS_VISIBLE"},
                {"set-profile-picture-visible", "IS_VISIBLE_PROFILE_PICTURE"}, {"set-user-allow-to-call", "IS_ALLOW_USER_TO_CALL"},
                {"set-user-allow-to-chat", "IS_ALLOW_USER_TO_CHAT"}};
        server.register("Settings/get-settings", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            JSONObject data = new JSONObject();
            for (String[] s : switches) data.put(s[1], user.optBoolean(s[1], true));
            data.put("MOBILE_NUMBER", user.get("MOBILE_NUMBER")).put("COUNTRY_CODE", user.get("COUNTRY_CODE"));
            return data;
        });
        for (String[] s : switches) {
            server.register("Settings/" + s[0], call -> {
                JSONObject user = MatchActions.signedIn(server, call);
                user.put(s[1], flag(call));
                return new JSONObject().put(s[1], flag(call));
            });
        }
        server.register("Settings/change-mobile-number", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            String mobile = call.body.getString("MOBILE_NUMBER");
            if (server.userByMobile(mobile) != null) throw new StandInServer.Refusal(1, "Mobile number already registered");
            String code = String.format("%04d", new java.util.Random().nextInt(10000));
            server.pendingOtp.put(user.get("USER_ID") + ":" + mobile, code);
            user.put("NEW_COUNTRY_CODE", call.body.optString("COUNTRY_CODE"));
            return new JSONObject().put("CODE", code);
        });
        server.register("Settings/change-mobile-number-validate-otp", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            String mobile = call.body.getString("MOBILE_NUMBER");
            String code = server.pendingOtp.get(user.get("USER_ID") + ":" + mobile);
            if (code == null || !code.equals(call.body.optString("OTP"))) throw new StandInServer.Refusal(1, "Invalid OTP");
            server.pendingOtp.remove(user.get("USER_ID") + ":" + mobile);
            user.put("MOBILE_NUMBER", mobile).put("COUNTRY_CODE", user.opt("NEW_COUNTRY_CODE"));
            return new JSONObject().put("MOBILE_NUMBER", mobile);
        });
        server.register("Settings/deactivate-account", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            user.put("DEACTIVATED", true).put("VERIFIED", false).put("DEVICE_KEY", "dk-off-" + user.get("USER_ID") + "-" + System.nanoTime());
            synchronized (server.userByDevice) {
                server.userByDevice.values().removeIf(id -> id == user.optInt("USER_ID"));
            }
            return new JSONObject();
        });

        // ---- my team: edit (name, address, logo) and members/admins; rows of teams and team_players ----
        server.register("Team/edit-team-name", call -> {
            JSONObject team = adminTeam(server, call);
            String name = call.body.optString("TEAM_NAME").trim();
            if (name.isEmpty()) throw new StandInServer.Refusal(1, "Team name is required");
            synchronized (server.table("teams")) {
                for (JSONObject other : server.table("teams")) {
                    if (other != team && other.getString("TEAM_NAME").equalsIgnoreCase(name)) throw new StandInServer.Refusal(1, "Team name already taken");
                }
            }
            team.put("TEAM_NAME", name);
            return new JSONObject().put("TEAM_ID", team.get("TEAM_ID")).put("TEAM_NAME", name);
        });
        server.register("Team/edit-team-address", call -> {
            JSONObject team = adminTeam(server, call);
            team.put("ADDRESS", call.body.optString("TEAM_ADDRESS"));
            team.put("LATITUDE", call.body.optDouble("TEAM_LATITUDE", 0));
            team.put("LONGITUDE", call.body.optDouble("TEAM_LONGITUDE", 0));
            return new JSONObject().put("TEAM_ID", team.get("TEAM_ID")).put("ADDRESS", team.get("ADDRESS"));
        });
        server.register("Team/remove-team-image", call -> {
            JSONObject team = adminTeam(server, call);
            team.put("IMAGE_URL", "");
            return new JSONObject().put("TEAM_ID", team.get("TEAM_ID")).put("IMAGE_URL", "");
        });
        server.register("Team/edit-team-image", call -> {
            JSONObject sub = new JSONObject(call.form.getOrDefault("subAction", "{}"));
            JSONObject team = adminTeam(server, sub);
            if (!call.files.containsKey("IMAGE")) throw new StandInServer.Refusal(1, "Select an image");
            team.put("IMAGE_URL", server.keep("team/" + team.get("TEAM_ID") + "-" + server.nextId("images") + ".jpg", call.files.get("IMAGE")));
            return new JSONObject().put("TEAM_ID", team.get("TEAM_ID")).put("IMAGE_URL", team.get("IMAGE_URL"));
        });
        server.register("Team/add-team-admin", call -> {
            JSONObject team = adminTeam(server, call);
            JSONObject row = MatchActions.playerRow(server, team.getInt("TEAM_ID"), call.body.optInt("USER_ID"));
            if (row == null || !"Accepted".equals(row.optString("STATUS"))) throw new StandInServer.Refusal(1, "Only a player of the team can be an admin");
            row.put("IS_ADMIN", 1);
            return row;
        });
        server.register("Team/revoke-team-admin", call -> {
            JSONObject team = adminTeam(server, call);
            JSONObject row = MatchActions.playerRow(server, team.getInt("TEAM_ID"), call.body.optInt("USER_ID"));
            if (row == null) throw new StandInServer.Refusal(1, "No such player in the team");
            if (row.optInt("PLAYER_ID") == team.optInt("USER_ID")) throw new StandInServer.Refusal(1, "The team's creator stays its admin");
            row.put("IS_ADMIN", 0);
            return row;
        });
        server.register("Team/remove-team-player", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            List<JSONObject> rows = server.table("team_players");
            synchronized (rows) {
                for (JSONObject row : rows) {
                    if (row.optInt("TEAM_PLAYER_ID") != call.body.optInt("TEAM_PLAYER_ID")) continue;
                    JSONObject team = MatchActions.team(server, row.getInt("TEAM_ID"));
                    if (!isTeamAdmin(server, team, me.getInt("USER_ID"))) throw new StandInServer.Refusal(1, "Only a team admin can remove a player");
                    if (row.optInt("PLAYER_ID") == team.optInt("USER_ID")) throw new StandInServer.Refusal(1, "The team's creator can't be removed");
                    rows.remove(row);
                    return new JSONObject().put("TEAM_PLAYER_ID", row.get("TEAM_PLAYER_ID"));
                }
            }
            throw new StandInServer.Refusal(1, "No such player in the team");
        });

        // ---- re-match: a new match of the same teams (matches, match_teams) ----
        server.register("Match/re-match-for-same-players", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject old = MatchActions.match(server, call.body.optInt("MATCH_ID"));
            JSONObject match = rematch(server, me, old, call.body);
            synchronized (server.table("match_teams")) {
                for (JSONObject side : new java.util.ArrayList<>(server.table("match_teams"))) {
                    if (side.optInt("MATCH_ID") != old.getInt("MATCH_ID")) continue;
                    String letter = side.optInt("MATCH_TEAM_ID") == old.optInt("MATCH_TEAM_B_ID") ? "B" : "A";
                    JSONObject copy = MatchActions.addMatchTeam(server, match, MatchActions.team(server, side.getInt("TEAM_ID")),
                            new JSONArray(side.getJSONArray("PLAYERS").toString()));
                    match.put("TEAM_" + letter + "_ID", side.getInt("TEAM_ID")).put("MATCH_TEAM_" + letter + "_ID", copy.getInt("MATCH_TEAM_ID"));
                }
            }
            server.table("matches").add(match);
            return new JSONObject().put("MATCH_ID", match.getInt("MATCH_ID"));
        });

        // ---- re-match with other players: the team pickers (Team A's reads success / data.player_list, Team B's XSCData) ----
        server.register("Match/get-other-players", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            String key = call.body.optString("PLAYER_NAME").trim().toLowerCase();
            JSONArray listed = new JSONArray(), players = new JSONArray();
            synchronized (server.users) {
                for (JSONObject user : server.users.values()) {
                    int id = user.getInt("USER_ID");
                    if (id == me.getInt("USER_ID") || user.optBoolean("DEACTIVATED") || !user.optString("FULL_NAME").toLowerCase().contains(key)) continue;
                    listed.put(pickRow(server, id));
                    players.put(MatchActions.playerJson(server, id, user.optString("FULL_NAME")));
                }
            }
            call.top.put("success", "1").put("data", new JSONObject().put("player_list", listed));
            return new JSONObject().put("PLAYERS", players);
        });
        server.register("Match/list-team-a-in-match", call -> {
            MatchActions.signedIn(server, call);
            JSONObject side = side(server, MatchActions.match(server, call.body.optInt("MATCH_ID")), "A");
            JSONArray listed = new JSONArray();
            for (int i = 0; i < side.getJSONArray("PLAYERS").length(); i++) listed.put(pickRow(server, side.getJSONArray("PLAYERS").getInt(i)));
            call.top.put("success", "1").put("data", new JSONObject().put("player_list", listed));
            return side;
        });
        server.register("Match/list-team-b-in-match", call -> {
            MatchActions.signedIn(server, call);
            JSONObject side = side(server, MatchActions.match(server, call.body.optInt("MATCH_ID")), "B");
            JSONObject team = MatchActions.team(server, side.getInt("TEAM_ID"));
            JSONArray players = new JSONArray();
            for (int i = 0; i < side.getJSONArray("PLAYERS").length(); i++) {
                int id = side.getJSONArray("PLAYERS").getInt(i);
                JSONObject player = MatchActions.playerJson(server, id, "");
                players.put(player.put("USER_IMAGE", player.optString("IMAGE_URL")).put("IS_ADMIN", String.valueOf(isTeamAdmin(server, team, id))));
            }
            return new JSONObject().put("TEAM_B", new JSONObject().put("TEAM_ID", team.get("TEAM_ID")).put("TEAM_NAME", team.get("TEAM_NAME"))
                    .put("PLAYERS", players));
        });
        server.register("Match/re-match-for-different-players", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject old = MatchActions.match(server, call.body.optInt("MATCH_ID"));
            JSONObject match = rematch(server, me, old, call.body).put("TOTAL_PLAYERS", call.body.optInt("TOTAL_PLAYERS"));
            for (String letter : new String[]{"A", "B"}) {
                JSONObject sent = call.body.optJSONObject("TEAM_" + letter);
                JSONArray players = sent == null ? null : sent.optJSONArray("PLAYERS");
                if (players == null || players.length() == 0) throw new StandInServer.Refusal(1, "Please select players");
                // a team the pickers didn't name stays the old match's team of that side
                int teamId = sent.optInt("TEAM_ID") != 0 ? sent.optInt("TEAM_ID") : side(server, old, letter).getInt("TEAM_ID");
                JSONObject copy = MatchActions.addMatchTeam(server, match, MatchActions.team(server, teamId), new JSONArray(players.toString()));
                match.put("TEAM_" + letter + "_ID", teamId).put("MATCH_TEAM_" + letter + "_ID", copy.getInt("MATCH_TEAM_ID"));
            }
            server.table("matches").add(match);
            return new JSONObject().put("MATCH_ID", match.getInt("MATCH_ID"));
        });

        // ---- replace a player of a match team (match_teams) or a tournament team (tournament_team_players) ----
        server.register("Match/get-replace-match-players", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            String key = call.body.optString("PLAYER_NAME").trim().toLowerCase();
            java.util.Set<Integer> taken = new java.util.HashSet<>();
            if (call.body.optInt("MATCH_ID") != 0) {
                for (JSONObject side : MatchActions.rows(server, "match_teams", "MATCH_ID", call.body.optInt("MATCH_ID"))) {
                    for (int i = 0; i < side.getJSONArray("PLAYERS").length(); i++) taken.add(side.getJSONArray("PLAYERS").optInt(i));
                }
            } else {
                for (JSONObject row : MatchActions.rows(server, "tournament_team_players", "TOURNAMENT_ID", call.body.optInt("TOURNAMENT_ID"))) {
                    taken.add(row.optInt("PLAYER_ID"));
                }
            }
            double lat = call.body.optDouble("LATITUDE", 0), lng = call.body.optDouble("LONGITUDE", 0);
            JSONArray found = new JSONArray();
            synchronized (server.users) {
                for (JSONObject user : server.users.values()) {
                    int id = user.getInt("USER_ID");
                    if (taken.contains(id) || user.optBoolean("DEACTIVATED") || !user.optString("FULL_NAME").toLowerCase().contains(key)) continue;
                    found.put(new JSONObject().put("PLAYER_ID", id).put("USER_ID", id).put("FULL_NAME", user.optString("FULL_NAME"))
                            .put("IMAGE_URL", user.optString("IMAGE_URL")).put("SKILLS", user.optString("SKILLS"))
                            .put("DISTANCE", String.format(java.util.Locale.US, "%.1f",
                                    MatchActions.km(lat, lng, user.optDouble("LATITUDE", 0), user.optDouble("LONGITUDE", 0)))));
                }
            }
            return found;
        });
        server.register("Match/replace-match-team-player", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject match = MatchActions.match(server, call.body.optInt("MATCH_ID"));
            int newId = call.body.optInt("NEW_PLAYER_ID"), oldId = call.body.optInt("EXISTING_PLAYER_ID");
            if (newId == 0 || server.users.get(newId) == null) throw new StandInServer.Refusal(1, "Select any one player");
            JSONObject side = null;
            for (JSONObject row : MatchActions.rows(server, "match_teams", "MATCH_ID", match.getInt("MATCH_ID"))) {
                if (row.optInt("MATCH_TEAM_ID") == call.body.optInt("MATCH_TEAM_ID")) side = row;
                if (row.getJSONArray("PLAYERS").toString().matches(".*[\\[,]" + newId + "[,\\]].*")) throw new StandInServer.Refusal(1, "Player already in the match");
            }
            if (side == null) throw new StandInServer.Refusal(1, "No such team in the match");
            if (match.optInt("USER_ID") != me.getInt("USER_ID") && !isTeamAdmin(server, MatchActions.team(server, side.getInt("TEAM_ID")), me.getInt("USER_ID"))) {
                throw new StandInServer.Refusal(1, "Only the match's organiser or a team admin can replace a player");
            }
            JSONArray players = side.getJSONArray("PLAYERS");
            for (int i = 0; i < players.length(); i++) {
                if (players.optInt(i) == oldId) {
                    players.put(i, newId);
                    return new JSONObject().put("MATCH_TEAM_ID", side.get("MATCH_TEAM_ID")).put("PLAYERS", players);
                }
            }
            throw new StandInServer.Refusal(1, "No such player in the team");
        });
        server.register("Tournament/replace-tournament-team-player", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            int newId = call.body.optInt("NEW_PLAYER_ID");
            JSONObject newPlayer = server.users.get(newId);
            if (newId == 0 || newPlayer == null) throw new StandInServer.Refusal(1, "Select any one player");
            JSONObject team = MatchActions.team(server, call.body.optInt("TEAM_ID"));
            // the tournament's organiser replaces from the team sheet, as does a team admin
            if (!isTeamAdmin(server, team, me.getInt("USER_ID")) && !TournamentActions.isAdmin(server, call, TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID")))) {
                throw new StandInServer.Refusal(1, "Only a team admin or the organiser can replace a player");
            }
            JSONObject found = null;
            // the player who leaves, by his id
            String sentId = call.body.optString("PLAYER_ID");
            for (JSONObject row : MatchActions.rows(server, "tournament_team_players", "TOURNAMENT_ID", call.body.optInt("TOURNAMENT_ID"))) {
                if (row.optInt("PLAYER_ID") == newId) throw new StandInServer.Refusal(1, "Player already in the tournament");
                if (row.optInt("TEAM_ID") == team.getInt("TEAM_ID") && sentId.equals("" + row.optInt("PLAYER_ID"))) found = row;
            }
            if (found == null) throw new StandInServer.Refusal(1, "No such player in the team");
            found.put("PLAYER_ID", newId).put("FULL_NAME", newPlayer.optString("FULL_NAME")).put("IMAGE_URL", newPlayer.optString("IMAGE_URL"))
                    .put("SKILLS", newPlayer.optString("SKILLS"));
            return found;
        });

        // ---- a team of a tournament: its players, its group, leaving the tournament (tournament_teams) ----
        server.register("Tournament/tournament-joined-team-players", call -> {
            MatchActions.signedIn(server, call);
            JSONArray players = new JSONArray();
            for (JSONObject row : MatchActions.rows(server, "tournament_team_players", "TOURNAMENT_ID", call.body.optInt("TOURNAMENT_ID"))) {
                if (row.optInt("TEAM_ID") != call.body.optInt("TEAM_ID")) continue;
                JSONObject player = server.users.get(row.optInt("PLAYER_ID"));
                players.put(new JSONObject(row.toString()).put("USER_ID", row.optInt("PLAYER_ID"))
                        .put("ADDRESS", player == null ? "" : player.optString("ADDRESS")));
            }
            return new JSONObject().put("PLAYERS", players);
        });
        server.register("Tournament/swap-group-team", call -> {
            JSONObject t = TournamentActions.ownTournament(server, call);
            int group = call.body.optInt("TOURNAMENT_GROUP_ID");
            if (group < 1 || group > t.optInt("NO_OF_GROUPS")) throw new StandInServer.Refusal(1, "No such group");
            JSONObject row = tournamentTeam(server, t, call.body.optInt("TEAM_ID"));
            row.put("TOURNAMENT_GROUP_ID", group).put("GROUP_NAME", TournamentMatchActions.groupName(t, group));
            return row;
        });
        server.register("Tournament/remove-tournament-team-details", call -> {
            JSONObject t = TournamentActions.ownTournament(server, call);
            int teamId = call.body.optInt("TEAM_ID");
            JSONObject row = tournamentTeam(server, t, teamId);
            for (JSONObject m : TournamentActions.matches(server, t.getInt("TOURNAMENT_ID"), null)) {
                if (m.optInt("TEAM_A_ID") == teamId || m.optInt("TEAM_B_ID") == teamId) throw new StandInServer.Refusal(1, "The team has matches fixed");
            }
            server.table("tournament_teams").remove(row);
            synchronized (server.table("tournament_team_players")) {
                server.table("tournament_team_players").removeIf(p -> p.optInt("TOURNAMENT_ID") == t.optInt("TOURNAMENT_ID") && p.optInt("TEAM_ID") == teamId);
            }
            return new JSONObject().put("TEAM_ID", teamId);
        });

        // ---- rewards: points, gifts claimed (table reward_claims) ----
        server.register("Users/update-user-reward-points", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            user.put("REWARD_POINTS", Integer.parseInt(call.body.optString("REWARD_POINTS", "0")));
            return new JSONObject().put("REWARD_POINTS", user.get("REWARD_POINTS"));
        });
        server.register("Reward/get-invite-info", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            JSONArray history = new JSONArray();
            synchronized (server.table("reward_claims")) {
                for (JSONObject claim : server.table("reward_claims")) {
                    if (claim.getInt("USER_ID") == user.getInt("USER_ID")) history.put(claim);
                }
            }
            return new JSONObject().put("CLAIM_HISTORY", history).put("PRICE_POINTS", String.valueOf(PRICE_POINTS))
                    .put("REWARD_POINTS", user.optInt("REWARD_POINTS"));
        });
        server.register("Reward/update-reward-seen", call -> {
            MatchActions.signedIn(server, call).put("REWARD_SEEN", true);
            return new JSONObject();
        });
        server.register("Reward/claim-product", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            if (user.optInt("REWARD_POINTS") < PRICE_POINTS) throw new StandInServer.Refusal(1, "Not enough points to claim a gift");
            user.put("REWARD_POINTS", user.optInt("REWARD_POINTS") - PRICE_POINTS);
            JSONObject claim = new JSONObject().put("CLAIM_HISTORY_ID", server.nextId("reward_claims")).put("USER_ID", user.getInt("USER_ID"))
                    .put("CLAIMED_POINTS", String.valueOf(PRICE_POINTS)).put("HISTORY_STATUS", "INITIATED").put("NAME", "Gift")
                    .put("IMAGE_URL", "");
            server.table("reward_claims").add(claim);
            return claim;
        });
        server.register("Reward/add-claim-address", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            synchronized (server.table("reward_claims")) {
                for (JSONObject claim : server.table("reward_claims")) {
                    if (claim.getInt("USER_ID") == user.getInt("USER_ID")
                            && String.valueOf(claim.getInt("CLAIM_HISTORY_ID")).equals(call.body.optString("CLAIM_HISTORY_ID"))) {
                        for (String key : new String[]{"ADDRESS_LINE_1", "ADDRESS_LINE_2", "CITY", "STATE", "PINCODE", "CONTACT"}) {
                            claim.put(key, call.body.optString(key));
                        }
                        claim.put("HISTORY_STATUS", "ADDRESS_ADDED");
                        return claim;
                    }
                }
            }
            throw new StandInServer.Refusal(1, "No such claim");
        });
    }
}

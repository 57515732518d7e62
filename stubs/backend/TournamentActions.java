// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
// Tournaments: the nearby and my lists, the details, the create wizard (multipart create, awards),
// the organiser's edits (cancel, reschedule, name, team count, awards, rules, logo), the board
// members (umpires, scorers, commentators) and the points table. Tables: tournaments,
// tournament_board_members, grounds; the joined teams (tournament_teams) come from the join part.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class TournamentActions {
    private TournamentActions() {
    }

    /** The server's rule catalogue: RULE_ID, RULE, options (MATCH_RULE_OPTION_ID, RULE_OPTION). Id 6 is the custom rule. */
    static final Object[][] RULES = {
            {1, "Byes", new String[]{"Allowed", "Not allowed"}},
            {2, "No Ball", new String[]{"1 run and free hit", "1 run, no free hit", "No run"}},
            {3, "Wide", new String[]{"1 run and re-ball", "No run, re-ball"}},
            {4, "Leg Byes", new String[]{"Allowed", "Not allowed"}},
            {5, "Powerplay", new String[]{"First 2 overs", "First 6 overs", "None"}},
            {7, "Super Over", new String[]{"On a tie", "No super over"}}};
    /** The server's award catalogue. */
    static final String[] AWARDS = {"Winner", "Runner Up", "Man of the Series", "Best Batsman", "Best Bowler", "Best Fielder"};
    /** TOURNAMENT_TYPE is the index of the create page's type list. */
    static final String[] TYPES = {"", "Open for all", "School Level", "College Level", "Professional Level", "League Match", "League(National)"};

    static void register(StandInServer server) {
        // the hosting fee and what it brings, as the backend's admin keeps them (PayAmountFrag shows the first row)
        try {
            server.table("tournament_admin_settings").add(new JSONObject().put("TOURNAMENT_SERVICE_FEE", "0").put("SERVICE_FEE_TEXT", "Hosting a tournament is free")
                    .put("TOURNAMENT_TITLE1", "Host your tournament").put("TOURNAMENT_TITLE2", "Fixtures, scores and points table in one place")
                    .put("BENIFITS", new JSONArray().put(new JSONObject().put("BENIFIT", "Live scores")).put(new JSONObject().put("BENIFIT", "Points table"))));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        server.register("Tournament/get-tournament-admin-settings", call -> {
            MatchActions.signedIn(server, call);
            JSONObject settings = new JSONObject(DashboardActions.rows(server, "tournament_admin_settings").get(0).toString());
            return new JSONObject().put("BENIFITS", settings.remove("BENIFITS")).put("SETTINGS", new JSONArray().put(settings));
        });
        server.register("Tournament/check-tournament-limitations", call -> {
            JSONObject user = server.userByDeviceKey(call.body.optString("DEVICE_KEY"));
            return new JSONObject().put("CAN_CREATE_TOURNAMENT", user != null && !user.optBoolean("DEACTIVATED"));
        });
        server.register("Ground/add-ground", call -> {
            JSONObject user = server.userByDeviceKey(call.body.optString("DEVICE_KEY"));
            JSONObject ground = new JSONObject().put("GROUND_ID", server.nextId("grounds")).put("NAME", call.body.optString("GROUND_NAME"))
                    .put("ADDRESS", call.body.optString("ADDRESS")).put("LATITUDE", call.body.optString("LATITUDE"))
                    .put("LONGITUDE", call.body.optString("LONGITUDE")).put("USER_ID", user == null ? 0 : user.optInt("USER_ID"));
            server.table("grounds").add(ground);
            // the app reads XSCData as the ground id itself
            return ground.getInt("GROUND_ID");
        });
        server.register("Tournament/get-tournament-rule-list", call -> {
            JSONArray list = new JSONArray();
            for (Object[] rule : RULES) {
                JSONArray options = new JSONArray();
                String[] names = (String[]) rule[2];
                for (int i = 0; i < names.length; i++) {
                    options.put(new JSONObject().put("MATCH_RULE_OPTION_ID", (Integer) rule[0] * 10 + i + 1).put("RULE_OPTION", names[i]));
                }
                list.put(new JSONObject().put("RULE_ID", rule[0]).put("RULE", rule[1]).put("RULE_OPTIONS", options));
            }
            return list;
        });
        server.register("Tournament/get-award-list", call -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < AWARDS.length; i++) list.put(new JSONObject().put("AWARD_ID", i + 1).put("AWARD_NAME", AWARDS[i]));
            return list;
        });

        // ---- the create wizard: the multipart create, then the fee and awards ----
        server.register("Tournament/create-tournament", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            JSONObject b = call.body;
            if (b.optString("NAME").trim().isEmpty()) throw new StandInServer.Refusal(1, "Enter the tournament name");
            JSONObject t = new JSONObject();
            int id = server.nextId("tournaments");
            t.put("TOURNAMENT_ID", id).put("NAME", b.getString("NAME").trim()).put("USER_ID", user.getInt("USER_ID"));
            t.put("IMAGE_URL", call.files.containsKey("IMAGE") ? server.keep("uploads/tournaments/" + id + ".jpg", call.files.get("IMAGE")) : "");
            t.put("IMAGE_SIZE", call.files.containsKey("IMAGE") ? call.files.get("IMAGE").length : 0);
            t.put("NO_OF_TEAMS", b.optInt("NO_OF_TEAMS")).put("PLAYERS_PER_TEAM", b.optInt("PLAYERS_PER_TEAM"));
            t.put("NO_OF_OVERS", b.optInt("NO_OF_OVERS"));
            t.put("START_DATE", date(b.optString("START_DATE"))).put("END_DATE", date(b.optString("END_DATE")));
            t.put("LAST_DATE_FOR_ENTRY", date(b.optString("LAST_DATE_FOR_ENTRY", b.optString("START_DATE"))));
            t.put("TOURNAMENT_TYPE", b.optInt("TOURNAMENT_TYPE")).put("BALL_TYPE", b.optString("BALL_TYPE"));
            t.put("MATCH_FIXTURE_TYPE", b.optString("MATCH_FIXTURE_TYPE")).put("NO_OF_MATCHES", b.optInt("NO_OF_MATCHES"));
            t.put("NO_OF_GROUPS", b.optInt("NO_OF_GROUPS"));
            JSONArray grounds = b.optJSONArray("LOCATION_CITY");
            t.put("GROUNDS", grounds == null ? new JSONArray() : grounds);
            JSONObject ground = grounds == null || grounds.length() == 0 ? null : ground(server, grounds.optInt(grounds.length() - 1));
            t.put("GROUND_ID", ground == null ? 0 : ground.getInt("GROUND_ID"));
            t.put("ADDRESS", ground == null ? "" : ground.optString("ADDRESS"));
            t.put("LATITUDE", ground == null ? "" : ground.optString("LATITUDE")).put("LONGITUDE", ground == null ? "" : ground.optString("LONGITUDE"));
            t.put("RULE_ID", b.optJSONArray("RULE_ID") == null ? new JSONArray() : b.getJSONArray("RULE_ID"));
            t.put("AWARDS", new JSONArray()).put("ENTRANCE_FEE", "0.00").put("PRIZE", "");
            t.put("CONTACT_NUMBER", user.optString("MOBILE_NUMBER")).put("STATUS", "Upcoming").put("TOURNAMENT_CANCELED", false);
            server.table("tournaments").add(t);
            return new JSONObject().put("TOURNAMENT_ID", id).put("IS_PIN_EXIST", user.has("PIN") ? 1 : 0);
        });
        server.register("Tournament/update-awards", call -> {
            JSONObject t = ownTournament(server, call);
            if (call.body.has("ENTRANCE_FEE") && !call.body.isNull("ENTRANCE_FEE")) t.put("ENTRANCE_FEE", call.body.getString("ENTRANCE_FEE"));
            if (!call.body.optString("LAST_DATE_FOR_ENTRY").isEmpty()) t.put("LAST_DATE_FOR_ENTRY", date(call.body.getString("LAST_DATE_FOR_ENTRY")));
            t.put("ENTRY_FEES_MODE", call.body.optString("ENTRY_FEES_MODE"));
            setAwards(t, call.body.optJSONArray("TOURNAMENT_AWARDS"));
            return new JSONObject().put("TOURNAMENT_ID", t.getInt("TOURNAMENT_ID"));
        });

        // ---- lists ----
        server.register("Tournament/get-nearby-tournaments", call -> {
            JSONObject user = server.userByDeviceKey(call.body.optString("DEVICE_KEY"));
            double lat = number(call.body.optString("LATITUDE")), lng = number(call.body.optString("LONGITUDE"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject t : DashboardActions.rows(server, "tournaments")) {
                if (t.optBoolean("TOURNAMENT_CANCELED") || "Completed".equals(t.optString("STATUS"))) continue;
                JSONObject item = listItem(server, t, user);
                item.put("DISTANCE", String.format(Locale.US, "%.1f", km(lat, lng, number(t.optString("LATITUDE")), number(t.optString("LONGITUDE")))));
                found.add(item);
            }
            found.sort((a, c) -> Double.compare(number(a.optString("DISTANCE")), number(c.optString("DISTANCE"))));
            return StandInServer.list(found);
        });
        server.register("Tournament/get-my-tournaments", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            List<Integer> myTeams = teamIds(server, user.getInt("USER_ID"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject t : DashboardActions.rows(server, "tournaments")) {
                boolean joined = false;
                for (JSONObject row : joinedTeams(server, t.getInt("TOURNAMENT_ID"))) joined |= myTeams.contains(row.optInt("TEAM_ID"));
                if (t.optInt("USER_ID") == user.getInt("USER_ID") || joined) found.add(listItem(server, t, user));
            }
            return StandInServer.list(found);
        });
        server.register("Tournament/tournament-verification", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            JSONObject t = tournament(server, call.body.optInt("TOURNAMENT_ID"));
            List<JSONObject> joined = joinedTeams(server, t.getInt("TOURNAMENT_ID"));
            List<Integer> myTeams = teamIds(server, user.getInt("USER_ID"));
            boolean mine = false;
            for (JSONObject row : joined) mine |= myTeams.contains(row.optInt("TEAM_ID"));
            JSONArray teams = new JSONArray();
            for (JSONObject team : DashboardActions.rows(server, "teams")) {
                if (myTeams.contains(team.optInt("TEAM_ID"))) teams.put(MatchActions.teamJson(server, team));
            }
            return new JSONObject().put("TEAM_EXCEED", joined.size() >= t.optInt("NO_OF_TEAMS")).put("TEAM_JOINED", mine)
                    .put("TEAM_LIST", teams).put("IS_PIN_EXIST", user.has("PIN") ? 1 : 0);
        });
        server.register("Tournament/get-tournament-details", call -> {
            JSONObject user = server.userByDeviceKey(call.body.optString("DEVICE_KEY"));
            return details(server, tournament(server, call.body.optInt("TOURNAMENT_ID")), user);
        });

        // ---- the organiser's edits ----
        server.register("Tournament/check-tournament-cancel", call -> {
            JSONObject t = tournament(server, call.body.optInt("TOURNAMENT_ID"));
            return new JSONObject().put("CAN_CANCEL", String.valueOf(isAdmin(server, call, t) && !t.optBoolean("TOURNAMENT_CANCELED")
                    && !"Completed".equals(t.optString("STATUS")) && matches(server, t.getInt("TOURNAMENT_ID"), null).isEmpty()));
        });
        server.register("Tournament/cancel-tournament", call -> {
            JSONObject t = ownTournament(server, call);
            if (!matches(server, t.getInt("TOURNAMENT_ID"), "Live").isEmpty()) throw new StandInServer.Refusal(1, "A match of this tournament is live");
            t.put("TOURNAMENT_CANCELED", true).put("STATUS", "Cancelled");
            return new JSONObject().put("TOURNAMENT_ID", t.getInt("TOURNAMENT_ID"));
        });
        server.register("Tournament/can-reschedule-tournament", call -> {
            JSONObject t = tournament(server, call.body.optInt("TOURNAMENT_ID"));
            return new JSONObject().put("CAN_RESHEDULE", String.valueOf(isAdmin(server, call, t) && !t.optBoolean("TOURNAMENT_CANCELED")
                    && !"Completed".equals(t.optString("STATUS"))));
        });
        server.register("Tournament/reschedule-tournament", call -> {
            JSONObject t = ownTournament(server, call);
            String start = date(call.body.optString("START_DATE")), end = date(call.body.optString("END_DATE"));
            if (start.isEmpty() || end.isEmpty() || end.compareTo(start) < 0) throw new StandInServer.Refusal(1, "Invalid dates");
            t.put("START_DATE", start).put("END_DATE", end);
            if (call.body.has("ENTRANCE_FEE")) t.put("ENTRANCE_FEE", call.body.getString("ENTRANCE_FEE"));
            return new JSONObject().put("TOURNAMENT_ID", t.getInt("TOURNAMENT_ID"));
        });
        server.register("Tournament/check-tournament-edit", call -> {
            JSONObject t = ownTournament(server, call);
            if (!matches(server, t.getInt("TOURNAMENT_ID"), null).isEmpty()) throw new StandInServer.Refusal(1, "Fixtures are already made");
            return new JSONObject().put("TOURNAMENT_ID", t.getInt("TOURNAMENT_ID"));
        });
        server.register("Tournament/update-tournament-basic-details", call -> {
            JSONObject t = ownTournament(server, call);
            if (call.body.optString("NAME").trim().isEmpty()) throw new StandInServer.Refusal(1, "Enter the tournament name");
            t.put("NAME", call.body.getString("NAME").trim());
            if (!call.body.optString("PLAYERS_PER_TEAM").isEmpty()) t.put("PLAYERS_PER_TEAM", call.body.optInt("PLAYERS_PER_TEAM"));
            return new JSONObject().put("TOURNAMENT_ID", t.getInt("TOURNAMENT_ID"));
        });
        server.register("Tournament/update-tournament-teamcount", call -> {
            JSONObject t = ownTournament(server, call);
            int teams = call.body.optInt("NO_OF_TEAMS");
            if (teams < joinedTeams(server, t.getInt("TOURNAMENT_ID")).size()) throw new StandInServer.Refusal(1, "More teams have already joined");
            t.put("NO_OF_TEAMS", teams);
            if (call.body.has("NO_OF_GROUPS")) t.put("NO_OF_GROUPS", call.body.optInt("NO_OF_GROUPS"));
            if (call.body.has("NO_OF_MATCHES")) t.put("NO_OF_MATCHES", call.body.optInt("NO_OF_MATCHES"));
            return new JSONObject().put("TOURNAMENT_ID", t.getInt("TOURNAMENT_ID"));
        });
        server.register("Tournament/update-tournament-awards", call -> {
            // the awards dialog sends no device key: the tournament id alone names it
            JSONObject t = tournament(server, call.body.optInt("TOURNAMENT_ID"));
            setAwards(t, call.body.optJSONArray("TOURNAMENT_AWARDS"));
            return new JSONObject().put("TOURNAMENT_ID", t.getInt("TOURNAMENT_ID"));
        });
        server.register("Tournament/update-tournament-rules", call -> {
            // the rules dialog, too, sends no device key
            JSONObject t = tournament(server, call.body.optInt("TOURNAMENT_ID"));
            t.put("RULE_ID", call.body.optJSONArray("RULE_ID") == null ? new JSONArray() : call.body.getJSONArray("RULE_ID"));
            return new JSONObject().put("TOURNAMENT_ID", t.getInt("TOURNAMENT_ID"));
        });
        server.register("Tournament/update-tournament-logo", call -> {
            JSONObject t = ownTournament(server, call);
            if (!call.files.containsKey("IMAGE")) throw new StandInServer.Refusal(1, "No image");
            t.put("IMAGE_URL", server.keep("uploads/tournaments/" + t.getInt("TOURNAMENT_ID") + "-" + server.nextId("tournament_logos") + ".jpg", call.files.get("IMAGE")));
            t.put("IMAGE_SIZE", call.files.get("IMAGE").length);
            return new JSONObject().put("IMAGE_URL", t.getString("IMAGE_URL"));
        });
        server.register("Tournament/check-tournament-award-issued", call -> {
            JSONObject t = tournament(server, call.body.optInt("TOURNAMENT_ID"));
            return new JSONObject().put("TOURNAMENT_COMPLETED", String.valueOf("Completed".equals(t.optString("STATUS"))))
                    .put("AWARD_ISSUED", String.valueOf(t.optBoolean("AWARD_ISSUED")))
                    .put("IS_MATCHES", String.valueOf(!matches(server, t.getInt("TOURNAMENT_ID"), null).isEmpty()))
                    // the team detail sheet offers removing a team only while no fixture is made
                    .put("MATCH_FIXED", String.valueOf(!matches(server, t.getInt("TOURNAMENT_ID"), null).isEmpty()));
        });

        // ---- board members ----
        server.register("Match/get-other-players-tournament", call -> {
            JSONObject t = tournament(server, call.body.optInt("TOURNAMENT_ID"));
            return new JSONObject().put("PLAYERS", candidates(server, call, t));
        });
        server.register("Tournament/get-umpire", call -> candidates(server, call, tournament(server, call.body.optInt("TOURNAMENT_ID"))));
        server.register("Tournament/get-scorer", call -> candidates(server, call, tournament(server, call.body.optInt("TOURNAMENT_ID"))));
        server.register("Tournament/add-tournament-board-members", call -> {
            JSONObject t = ownTournament(server, call);
            String type = call.body.optString("TYPE");
            JSONArray ids = call.body.optJSONArray("BOARD_MEMBER_ID");
            if (ids == null || ids.length() == 0) throw new StandInServer.Refusal(1, "Select a member");
            int added = 0;
            for (int i = 0; i < ids.length(); i++) {
                int userId = ids.optInt(i);
                if (!server.users.containsKey(userId) || member(server, t.getInt("TOURNAMENT_ID"), userId, type) != null) continue;
                server.table("tournament_board_members").add(new JSONObject().put("BOARD_MEMBER_ID", server.nextId("tournament_board_members"))
                        .put("TOURNAMENT_ID", t.getInt("TOURNAMENT_ID")).put("USER_ID", userId).put("TYPE", type));
                added++;
            }
            return new JSONObject().put("ADDED", added);
        });

        // ---- points table: from the tournament's completed matches ----
        server.register("MatchScore/get-NRRPoints-table", call -> {
            JSONObject t = tournament(server, call.body.optInt("TOURNAMENT_ID"));
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            for (JSONObject row : joinedTeams(server, t.getInt("TOURNAMENT_ID"))) {
                String group = row.optString("GROUP_NAME", "");
                groups.computeIfAbsent(group.isEmpty() ? "Group A" : group, key -> new JSONArray()).put(standing(server, t, row));
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
                List<JSONObject> teams = new ArrayList<>();
                for (int i = 0; i < group.getValue().length(); i++) teams.add(group.getValue().getJSONObject(i));
                teams.sort(BY_STANDING);
                list.put(new JSONObject().put("GROUP_NAME", group.getKey()).put("TEAM_DETAILS", StandInServer.list(teams)));
            }
            return list;
        });
    }

    // ---- rows ----

    static JSONObject tournament(StandInServer server, int id) throws StandInServer.Refusal {
        for (JSONObject t : DashboardActions.rows(server, "tournaments")) {
            if (t.optInt("TOURNAMENT_ID") == id) return t;
        }
        throw new StandInServer.Refusal(1, "No such tournament");
    }

    /** The tournament named in the body, when the signed-in user is its organiser. */
    static JSONObject ownTournament(StandInServer server, StandInServer.Call call) throws Exception {
        JSONObject t = tournament(server, call.body.optInt("TOURNAMENT_ID"));
        if (!isAdmin(server, call, t)) throw new StandInServer.Refusal(1, "Only the organiser can change this tournament");
        return t;
    }

    static boolean isAdmin(StandInServer server, StandInServer.Call call, JSONObject t) {
        JSONObject user = server.userByDeviceKey(call.body.optString("DEVICE_KEY"));
        return user != null && user.optInt("USER_ID") == t.optInt("USER_ID");
    }

    static JSONObject ground(StandInServer server, int id) {
        for (JSONObject g : DashboardActions.rows(server, "grounds")) {
            if (g.optInt("GROUND_ID") == id) return g;
        }
        return null;
    }

    static List<JSONObject> joinedTeams(StandInServer server, int tournamentId) {
        return MatchActions.rows(server, "tournament_teams", "TOURNAMENT_ID", tournamentId);
    }

    /** The tournament's matches (rows of matches with its TOURNAMENT_ID), of one STATUS or all. */
    static List<JSONObject> matches(StandInServer server, int tournamentId, String status) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : MatchActions.rows(server, "matches", "TOURNAMENT_ID", tournamentId)) {
            if (status == null || status.equalsIgnoreCase(m.optString("STATUS"))) found.add(m);
        }
        return found;
    }

    /** Teams the user made or plays in. */
    static List<Integer> teamIds(StandInServer server, int userId) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (JSONObject team : DashboardActions.rows(server, "teams")) {
            if (team.optInt("USER_ID") == userId) ids.add(team.getInt("TEAM_ID"));
        }
        for (JSONObject team : MatchActions.teamsOf(server, userId)) {
            if (!ids.contains(team.getInt("TEAM_ID"))) ids.add(team.getInt("TEAM_ID"));
        }
        return ids;
    }

    static JSONObject member(StandInServer server, int tournamentId, int userId, String type) {
        for (JSONObject row : MatchActions.rows(server, "tournament_board_members", "TOURNAMENT_ID", tournamentId)) {
            if (row.optInt("USER_ID") == userId && row.optString("TYPE").equals(type)) return row;
        }
        return null;
    }

    static void setAwards(JSONObject t, JSONArray sent) throws Exception {
        JSONArray awards = new JSONArray();
        int prize = 0;
        for (int i = 0; sent != null && i < sent.length(); i++) {
            JSONObject a = sent.getJSONObject(i);
            int id = a.optInt("AWARD_ID");
            String name = a.optString("AWARD_NAME", id > 0 && id <= AWARDS.length ? AWARDS[id - 1] : "");
            String amount = a.optString("AMOUNT", "0");
            awards.put(new JSONObject().put("AWARD_ID", id).put("AWARD_NAME", name).put("AMOUNT", amount).put("IS_TROPHY", a.optInt("IS_TROPHY")));
            prize += (int) number(amount);
        }
        t.put("AWARDS", awards).put("PRIZE", prize > 0 ? String.valueOf(prize) : "");
    }

    // ---- answers ----

    /** A row of the lists as the Tournament model reads it. */
    static JSONObject listItem(StandInServer server, JSONObject t, JSONObject viewer) throws Exception {
        JSONObject item = new JSONObject();
        for (String key : new String[]{"TOURNAMENT_ID", "NAME", "IMAGE_URL", "LATITUDE", "LONGITUDE", "ADDRESS", "NO_OF_TEAMS", "NO_OF_OVERS",
                "ENTRANCE_FEE", "START_DATE", "PLAYERS_PER_TEAM", "CONTACT_NUMBER", "PRIZE"}) {
            item.put(key, t.get(key));
        }
        item.put("ADDRESS_ID", t.optInt("GROUND_ID"));
        List<JSONObject> joined = joinedTeams(server, t.getInt("TOURNAMENT_ID"));
        item.put("TOURNAMENT_FIXED", String.valueOf(joined.size() >= t.optInt("NO_OF_TEAMS")));
        item.put("OPENFIRE_USERNAME", "tournament_" + t.getInt("TOURNAMENT_ID"));
        JSONObject admin = server.users.get(t.optInt("USER_ID"));
        item.put("FULL_NAME", admin == null ? "" : admin.optString("FULL_NAME"));
        item.put("IS_ADMIN", viewer != null && viewer.optInt("USER_ID") == t.optInt("USER_ID"));
        boolean trophy = false;
        for (int i = 0; i < t.getJSONArray("AWARDS").length(); i++) trophy |= t.getJSONArray("AWARDS").getJSONObject(i).optInt("IS_TROPHY") == 1;
        item.put("IS_TROPHY", trophy ? "1" : "0");
        // a viewer whose team is in already, or a full or cancelled tournament, can't join
        List<Integer> myTeams = viewer == null ? new ArrayList<>() : teamIds(server, viewer.getInt("USER_ID"));
        boolean mine = false;
        for (JSONObject row : joined) mine |= myTeams.contains(row.optInt("TEAM_ID"));
        item.put("CAN_JOIN", !mine && joined.size() < t.optInt("NO_OF_TEAMS") && !t.optBoolean("TOURNAMENT_CANCELED"));
        return item;
    }

    static JSONObject details(StandInServer server, JSONObject t, JSONObject viewer) throws Exception {
        JSONObject d = listItem(server, t, viewer);
        int id = t.getInt("TOURNAMENT_ID");
        for (String key : new String[]{"MATCH_FIXTURE_TYPE", "NO_OF_GROUPS", "NO_OF_MATCHES", "BALL_TYPE", "TOURNAMENT_CANCELED", "USER_ID", "STATUS"}) {
            d.put(key, t.get(key));
        }
        // the details answer dates as dd-MM-yyyy (the details page and the reschedule dialog parse that), the lists as yyyy-MM-dd
        for (String key : new String[]{"START_DATE", "END_DATE", "LAST_DATE_FOR_ENTRY"}) {
            String[] ymd = t.optString(key).split("-");
            d.put(key, ymd.length == 3 ? ymd[2] + "-" + ymd[1] + "-" + ymd[0] : "");
        }
        int type = t.optInt("TOURNAMENT_TYPE");
        d.put("TOURNAMENT_TYPE", type > 0 && type < TYPES.length ? TYPES[type] : "");
        d.put("TOURNAMENT_LOGO", t.optString("IMAGE_URL")).put("TOURNAMENT_OPENFIRE_USERNAME", d.getString("OPENFIRE_USERNAME"));
        d.put("FIXTURES_TITLE", t.optString("MATCH_FIXTURE_TYPE"));
        List<JSONObject> joined = joinedTeams(server, id);
        d.put("NO_OF_TEAMS_JOINED", joined.size());
        JSONArray teams = new JSONArray();
        for (JSONObject row : joined) {
            JSONObject team = null;
            for (JSONObject x : DashboardActions.rows(server, "teams")) if (x.optInt("TEAM_ID") == row.optInt("TEAM_ID")) team = x;
            teams.put(new JSONObject().put("TEAM_ID", row.optInt("TEAM_ID")).put("TEAM_NAME", row.optString("TEAM_NAME", team == null ? "" : team.optString("TEAM_NAME")))
                    .put("IMAGE_URL", team == null ? "" : team.optString("IMAGE_URL")).put("ADDRESS", team == null ? "" : team.optString("ADDRESS"))
                    .put("OPENFIRE_USERNAME", "team_" + row.optInt("TEAM_ID")).put("TEAM_ADMIN_ID", String.valueOf(team == null ? 0 : team.optInt("USER_ID")))
                    .put("TOURNAMENT_GROUP_ID", row.optInt("TOURNAMENT_GROUP_ID")).put("GROUP_NAME", row.optString("GROUP_NAME"))
                    .put("FIXTURE_TYPE", t.optString("MATCH_FIXTURE_TYPE")));
        }
        d.put("TOURNAMENT_JOINED_TEAMS", teams);
        d.put("TOURNAMENT_BOARD_MEMBERS", members(server, id, "BOARDMEMBER")).put("TOURNAMENT_UMPIRES", members(server, id, "UMPIRE"))
                .put("TOURNAMENT_COMMENTATOR", members(server, id, "COMMENTATOR")).put("TOURNAMENT_SCORER", members(server, id, "SCORER"));
        JSONArray awards = t.getJSONArray("AWARDS");
        d.put("TOURNAMENT_AWARDS", awards);
        d.put("TOURNAMENT_RULES", rules(t.getJSONArray("RULE_ID")));
        JSONArray matches = new JSONArray();
        for (JSONObject m : DashboardActions.rows(server, "tournament_matches")) {
            if (m.optJSONObject("MATCH_DETAILS") != null && m.getJSONObject("MATCH_DETAILS").optInt("TOURNAMENT_ID") == id) matches.put(TournamentMatchActions.forViewer(server, m, viewer));
        }
        d.put("TOURNAMENT_MATCHES", matches);
        return d;
    }

    static JSONArray members(StandInServer server, int tournamentId, String type) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject row : MatchActions.rows(server, "tournament_board_members", "TOURNAMENT_ID", tournamentId)) {
            JSONObject user = server.users.get(row.optInt("USER_ID"));
            if (!row.optString("TYPE").equals(type) || user == null) continue;
            list.put(new JSONObject().put("USER_ID", user.getInt("USER_ID")).put("FULL_NAME", user.optString("FULL_NAME"))
                    .put("IMAGE_URL", user.optString("IMAGE_URL")).put("ADDRESS", user.optString("ADDRESS"))
                    .put("OPENFIRE_USERNAME", "user_" + user.getInt("USER_ID")).put("IS_ADMIN", user.optBoolean("IS_ADMIN")));
        }
        return list;
    }

    /** The rules as sent (RULE_ID + MATCH_RULE_OPTION_ID, or the custom rule's ADDL_INFO), named from the catalogue. */
    static JSONArray rules(JSONArray sent) throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < sent.length(); i++) {
            JSONObject r = sent.getJSONObject(i);
            JSONObject rule = new JSONObject().put("RULE_ID", r.optInt("RULE_ID"));
            if (r.has("ADDL_INFO")) {
                list.put(rule.put("IS_CUSTOM_RULE", true).put("ADDL_INFO", r.getString("ADDL_INFO")).put("RULE", "").put("RULE_OPTION", ""));
                continue;
            }
            for (Object[] known : RULES) {
                if ((Integer) known[0] != r.optInt("RULE_ID")) continue;
                String[] names = (String[]) known[2];
                int option = r.optInt("MATCH_RULE_OPTION_ID") - (Integer) known[0] * 10 - 1;
                list.put(rule.put("IS_CUSTOM_RULE", false).put("ADDL_INFO", "").put("RULE", known[1])
                        .put("MATCH_RULE_OPTION_ID", r.optInt("MATCH_RULE_OPTION_ID"))
                        .put("RULE_OPTION", option >= 0 && option < names.length ? names[option] : ""));
            }
        }
        return list;
    }

    /** Users who may be chosen as officials: not the organiser, whose name holds PLAYER_NAME. */
    static JSONArray candidates(StandInServer server, StandInServer.Call call, JSONObject t) throws Exception {
        String key = call.body.optString("PLAYER_NAME").toLowerCase(Locale.ROOT);
        JSONArray list = new JSONArray();
        synchronized (server.users) {
            for (JSONObject user : server.users.values()) {
                if (user.optInt("USER_ID") == t.optInt("USER_ID") || !user.optString("FULL_NAME").toLowerCase(Locale.ROOT).contains(key)) continue;
                list.put(MatchActions.playerJson(server, user.getInt("USER_ID"), user.optString("FULL_NAME")).put("ADDRESS", user.optString("ADDRESS")));
            }
        }
        return list;
    }

    /** One team's line of the points table: 2 points a win, 1 a tie or no result; NRR from runs and overs. */
    /** Standings best first: points, then net run rate. */
    static final java.util.Comparator<JSONObject> BY_STANDING = (a, c) -> a.optInt("POINTS") != c.optInt("POINTS") ? c.optInt("POINTS") - a.optInt("POINTS")
            : Double.compare(c.optDouble("NRR"), a.optDouble("NRR"));

    static JSONObject standing(StandInServer server, JSONObject t, JSONObject row) throws Exception {
        int teamId = row.optInt("TEAM_ID"), played = 0, won = 0, lost = 0, tie = 0, none = 0;
        double runsFor = 0, oversFor = 0, runsAgainst = 0, oversAgainst = 0;
        for (JSONObject m : matches(server, t.getInt("TOURNAMENT_ID"), "Completed")) {
            boolean a = m.optInt("TEAM_A_ID") == teamId, b = m.optInt("TEAM_B_ID") == teamId;
            if (!a && !b) continue;
            played++;
            int winner = m.optInt("WINNER_TEAM_ID", -1);
            if (winner == teamId) won++;
            else if (winner == 0) tie++;
            else if (winner < 0) none++;
            else lost++;
            runsFor += m.optDouble(a ? "TEAM_A_RUNS" : "TEAM_B_RUNS", 0);
            oversFor += overs(m.optDouble(a ? "TEAM_A_OVERS" : "TEAM_B_OVERS", 0));
            runsAgainst += m.optDouble(a ? "TEAM_B_RUNS" : "TEAM_A_RUNS", 0);
            oversAgainst += overs(m.optDouble(a ? "TEAM_B_OVERS" : "TEAM_A_OVERS", 0));
        }
        double nrr = (oversFor > 0 ? runsFor / oversFor : 0) - (oversAgainst > 0 ? runsAgainst / oversAgainst : 0);
        JSONObject team = null;
        for (JSONObject x : DashboardActions.rows(server, "teams")) if (x.optInt("TEAM_ID") == teamId) team = x;
        return new JSONObject().put("TOURNAMENT_TEAM_ID", String.valueOf(row.optInt("TOURNAMENT_TEAM_ID"))).put("TEAM_ID", String.valueOf(teamId))
                .put("TEAM_NAME", row.optString("TEAM_NAME", team == null ? "" : team.optString("TEAM_NAME")))
                .put("IMAGE_URL", team == null ? "" : team.optString("IMAGE_URL")).put("MATCHES", String.valueOf(played))
                .put("WON", String.valueOf(won)).put("LOST", String.valueOf(lost)).put("TIE", String.valueOf(tie))
                .put("NO_RESULT", String.valueOf(none)).put("POINTS", String.valueOf(won * 2 + tie + none))
                .put("NRR", String.format(Locale.US, "%.3f", nrr));
    }

    // ---- values ----

    /** Overs as scoring writes them, x.y for x overs and y balls, as a number of overs. */
    static double overs(double written) {
        return (int) written + Math.round(written * 10 % 10) / 6.0;
    }

    /** A date as the app sends one (5-JAN-2027, 05-01-2027, 05/01/2027 or 2027-01-05), kept as yyyy-MM-dd. */
    static String date(String text) {
        text = text == null ? "" : text.trim();
        for (String pattern : new String[]{"yyyy-MM-dd", "d-MMM-yyyy", "d-MM-yyyy", "d/MM/yyyy", "d/MMM/yyyy"}) {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.ENGLISH);
            in.setLenient(false);
            try {
                Date d = in.parse(text);
                if (pattern.startsWith("yyyy") != text.matches("\\d{4}-.*")) continue;
                return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(d);
            } catch (ParseException e) {
                // the next pattern
            }
        }
        return "";
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}

// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

final class MatchActions {
    private MatchActions() {
    }

    static void register(StandInServer server) {
        // ---- quick match badges: the stakes an organiser offers, from the catalog ----
        String[][] catalog = {{"1", "Trophy"}, {"2", "Cash prize"}, {"3", "Team treat"}};
        for (String[] badge : catalog) {
            try {
                server.table("badges").add(new JSONObject().put("BADGE_ID", badge[0]).put("BADGE_NAME", badge[1]).put("IMAGE_URL", "")
                        .put("UNIT", new JSONArray().put(new JSONObject().put("UNIT_ID", "1").put("UNIT", "per match"))
                                .put(new JSONObject().put("UNIT_ID", "2").put("UNIT", "per tournament"))));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        server.register("Users/update-user-badge", call -> {
            JSONObject me = signedIn(server, call);
            JSONObject user = call.body.optString("USER_ID").isEmpty() ? me : server.users.get(call.body.optInt("USER_ID"));
            if (user == null) throw new StandInServer.Refusal(1, "No such player");
            if (user != me && !me.optBoolean("IS_ADMIN")) throw new StandInServer.Refusal(1, "Only an organiser can set badges");
            JSONArray chosen = call.body.optJSONArray("BADGES");
            // the user's badges as Users/get-user-badge answers them: the catalog with this user's picks
            JSONArray badges = new JSONArray();
            synchronized (server.table("badges")) {
                for (JSONObject item : server.table("badges")) {
                    JSONObject badge = new JSONObject(item.toString()).put("SELECTED_BADGE", false).put("AMOUNT", "");
                    for (int i = 0; chosen != null && i < chosen.length(); i++) {
                        JSONObject pick = chosen.getJSONObject(i);
                        if (!pick.optString("BADGE_ID").equals(badge.getString("BADGE_ID"))) continue;
                        badge.put("SELECTED_BADGE", true).put("AMOUNT", pick.optString("AMOUNT"));
                        JSONArray units = badge.getJSONArray("UNIT");
                        for (int u = 0; u < units.length(); u++) {
                            units.getJSONObject(u).put("IS_SELECTED", units.getJSONObject(u).optString("UNIT_ID").equals(pick.optString("UNIT")));
                        }
                    }
                    badges.put(badge);
                }
            }
            user.put("BADGES", badges);
            return new JSONObject();
        });
        // ---- teams: create, list, details ----
        server.register("Team/create-team", call -> {
            JSONObject user = signedIn(server, call);
            String name = call.body.optString("TEAM_NAME").trim();
            if (name.isEmpty()) throw new StandInServer.Refusal(1, "Team name is required");
            synchronized (server.table("teams")) {
                for (JSONObject team : server.table("teams")) {
                    if (team.getString("TEAM_NAME").equalsIgnoreCase(name)) throw new StandInServer.Refusal(1, "Team name already taken");
                }
            }
            JSONObject team = new JSONObject();
            team.put("TEAM_ID", server.nextId("teams"));
            team.put("TEAM_NAME", name);
            team.put("ADDRESS", call.body.optString("ADDRESS"));
            team.put("LATITUDE", call.body.optDouble("LATITUDE", 0));
            team.put("LONGITUDE", call.body.optDouble("LONGITUDE", 0));
            team.put("IMAGE_URL", call.files.containsKey("IMAGE") ? server.keep("team/" + team.getInt("TEAM_ID") + ".jpg", call.files.get("IMAGE")) : "");
            team.put("USER_ID", user.getInt("USER_ID"));
            server.table("teams").add(team);
            addPlayer(server, team.getInt("TEAM_ID"), user, "Accepted", true);
            user.put("TEAM_COUNT", user.optInt("TEAM_COUNT") + 1);
            return new JSONObject().put("TEAM_ID", team.getInt("TEAM_ID")).put("TEAM_NAME", name);
        });

        // ---- team players: app users invited, guests added by name and number ----
        server.register("Player/players-for-team-invite", call -> {
            signedIn(server, call);
            int teamId = call.body.optInt("TEAM_ID");
            String key = call.body.optString("SEARCH_KEY").trim().toLowerCase();
            JSONArray found = new JSONArray();
            synchronized (server.users) {
                for (JSONObject user : server.users.values()) {
                    if (playerRow(server, teamId, user.getInt("USER_ID")) != null) continue;
                    if (!user.optString("FULL_NAME").toLowerCase().contains(key) && !user.optString("MOBILE_NUMBER").contains(key)) continue;
                    found.put(new JSONObject().put("PLAYER_ID", user.getInt("USER_ID")).put("USER_ID", user.getInt("USER_ID"))
                            .put("FULL_NAME", user.optString("FULL_NAME")).put("IMAGE_URL", user.optString("IMAGE_URL"))
                            .put("MOBILE_NUMBER", user.optString("MOBILE_NUMBER")).put("SKILLS", user.optString("SKILLS")));
                }
            }
            return found;
        });
        server.register("Team/add-team-players", call -> {
            signedIn(server, call);
            int teamId = call.body.optInt("TEAM_ID");
            team(server, teamId);
            JSONArray ids = call.body.optJSONArray("PLAYERS_ID");
            if (ids == null || ids.length() == 0) throw new StandInServer.Refusal(1, "Select any player to add");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject user = server.users.get(ids.getInt(i));
                if (user != null && playerRow(server, teamId, user.getInt("USER_ID")) == null) addPlayer(server, teamId, user, "Invited", false);
            }
            return new JSONObject();
        });
        server.register("Team/check-player-exists", call -> {
            signedIn(server, call);
            String mobile = call.body.optString("MOBILE_NUMBER");
            JSONObject known = server.userByMobile(mobile);
            if (known == null) known = guestByMobile(server, mobile);
            if (known != null && !call.body.optString("TEAM_ID").isEmpty()
                    && playerRow(server, call.body.optInt("TEAM_ID"), known.getInt("USER_ID")) != null) {
                throw new StandInServer.Refusal(1, "This player is already in the team");
            }
            return new JSONObject().put("FULL_NAME", known == null ? "" : known.optString("FULL_NAME"));
        });
        StandInServer.Action addGuest = call -> {
            JSONObject user = signedIn(server, call);
            String mobile = call.body.optString("MOBILE_NUMBER");
            JSONObject guest = server.userByMobile(mobile);
            if (guest == null) guest = guestByMobile(server, mobile);
            if (guest == null) {
                guest = new JSONObject().put("USER_ID", 100000 + server.nextId("guest_players")).put("FULL_NAME", call.body.optString("FULL_NAME"))
                        .put("MOBILE_NUMBER", mobile).put("IMAGE_URL", "").put("ADDED_BY", user.getInt("USER_ID"));
                server.table("guest_players").add(guest);
            }
            if (!call.body.optString("TEAM_ID").isEmpty()) {
                int teamId = call.body.optInt("TEAM_ID");
                team(server, teamId);
                if (playerRow(server, teamId, guest.getInt("USER_ID")) != null) throw new StandInServer.Refusal(1, "This player is already in the team");
                addPlayer(server, teamId, guest, "Accepted", false);
            }
            return new JSONObject().put("PLAYER_ID", guest.getInt("USER_ID"));
        };
        server.register("Team/add-guest-player-from-client-app", addGuest);
        server.register("Team/add-client-player", addGuest);

        // ---- create a match: my team-mates, my teams, the match itself ----
        server.register("Match/get-own-team-players", call -> {
            JSONObject user = signedIn(server, call);
            String key = call.body.optString("SEARCH_KEY").trim().toLowerCase();
            JSONArray players = new JSONArray();
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            for (JSONObject team : teamsOf(server, user.getInt("USER_ID"))) {
                for (JSONObject row : rows(server, "team_players", "TEAM_ID", team.getInt("TEAM_ID"))) {
                    if (!"Accepted".equals(row.optString("STATUS")) || !seen.add(row.getInt("PLAYER_ID"))) continue;
                    if (!row.optString("FULL_NAME").toLowerCase().contains(key)) continue;
                    players.put(playerJson(server, row.getInt("PLAYER_ID"), row.optString("FULL_NAME")));
                }
            }
            return new JSONObject().put("PLAYERS", players);
        });
        server.register("Match/create-match-team-list-new", call -> {
            signedIn(server, call);
            String key = call.body.optString("PLAYER_NAME").trim().toLowerCase();
            JSONArray players = new JSONArray();
            synchronized (server.users) {
                for (JSONObject user : server.users.values()) {
                    if (!key.isEmpty() && user.optString("FULL_NAME").toLowerCase().contains(key)) {
                        players.put(playerJson(server, user.getInt("USER_ID"), user.optString("FULL_NAME")));
                    }
                }
            }
            return new JSONObject().put("PLAYERS", players);
        });
        server.register("Match/create-match-team-list", call -> {
            JSONObject user = signedIn(server, call);
            JSONArray teams = new JSONArray();
            for (JSONObject team : teamsOf(server, user.getInt("USER_ID"))) teams.put(teamJson(server, team));
            return teams;
        });
        StandInServer.Action createMatch = call -> {
            JSONObject user = signedIn(server, call);
            int teamId = call.body.optInt("TEAM_ID");
            JSONObject team;
            if (teamId == 0) {
                // a match team under a new name becomes a team of its own
                String name = call.body.optString("TEAM_NAME").trim();
                if (name.isEmpty()) throw new StandInServer.Refusal(1, "Please enter the team name");
                team = new JSONObject().put("TEAM_ID", server.nextId("teams")).put("TEAM_NAME", name).put("ADDRESS", call.body.optString("ADDRESS"))
                        .put("LATITUDE", call.body.optDouble("LATITUDE", 0)).put("LONGITUDE", call.body.optDouble("LONGITUDE", 0))
                        .put("IMAGE_URL", "").put("USER_ID", user.getInt("USER_ID"));
                server.table("teams").add(team);
                addPlayer(server, team.getInt("TEAM_ID"), user, "Accepted", true);
            } else {
                team = team(server, teamId);
            }
            JSONObject match = new JSONObject();
            match.put("MATCH_ID", server.nextId("matches"));
            match.put("MATCH_TYPE", "MATCH");
            for (String key : new String[]{"MATCH_DATE", "MATCH_TIME", "ADDRESS", "BALL_TYPE"}) match.put(key, call.body.optString(key));
            match.put("LATITUDE", call.body.optDouble("LATITUDE", 0));
            match.put("LONGITUDE", call.body.optDouble("LONGITUDE", 0));
            match.put("GROUND_ID", call.body.optInt("GROUND_ID"));
            match.put("TOTAL_PLAYERS", call.body.optInt("TOTAL_PLAYERS", 11));
            match.put("STATUS", "Upcoming");
            match.put("USER_ID", user.getInt("USER_ID"));
            server.table("matches").add(match);
            JSONArray players = new JSONArray().put(user.getInt("USER_ID"));
            JSONArray sent = call.body.optJSONArray("PLAYERS");
            for (int i = 0; sent != null && i < sent.length(); i++) {
                if (sent.optInt(i) != user.getInt("USER_ID")) players.put(sent.optInt(i));
            }
            JSONObject side = addMatchTeam(server, match, team, players);
            match.put("TEAM_A_ID", team.getInt("TEAM_ID")).put("MATCH_TEAM_A_ID", side.getInt("MATCH_TEAM_ID"));
            match.put("TEAM_B_ID", 0);
            return match.getInt("MATCH_ID");
        };
        server.register("Match/create-match-new", createMatch);
        server.register("Match/create-match", createMatch);

        // ---- matches near me that still want players, and teams near me to join ----
        server.register("Match/onboarding-match-list", call -> {
            JSONObject user = signedIn(server, call);
            double lat = call.body.optDouble("LATITUDE", 0), lng = call.body.optDouble("LONGITUDE", 0);
            JSONArray near = new JSONArray();
            synchronized (server.table("matches")) {
                for (JSONObject match : server.table("matches")) {
                    if (!"Upcoming".equals(match.optString("STATUS")) || match.optInt("USER_ID") == user.getInt("USER_ID")) continue;
                    if (km(lat, lng, match.optDouble("LATITUDE"), match.optDouble("LONGITUDE")) > 50) continue;
                    JSONObject side = null;
                    for (JSONObject row : rows(server, "match_teams", "MATCH_ID", match.getInt("MATCH_ID"))) if (side == null) side = row;
                    if (side == null || side.getJSONArray("PLAYERS").toString().matches(".*[\\[,]" + user.getInt("USER_ID") + "[,\\]].*")) continue;
                    JSONObject team = team(server, side.getInt("TEAM_ID"));
                    String[] time = match.optString("MATCH_TIME").split(" ");
                    JSONObject creator = server.users.get(match.optInt("USER_ID"));
                    JSONObject item = new JSONObject().put("MATCH_ID", match.getInt("MATCH_ID")).put("TIME_SLOT", time[0])
                            .put("TIME_UNIT", time.length > 1 ? time[1] : "").put("LOCATION", match.optString("ADDRESS"))
                            .put("ADDRESS", match.optString("ADDRESS")).put("USER_TEAM_ID", team.getInt("TEAM_ID"))
                            .put("USER_TEAM_NAME", team.getString("TEAM_NAME")).put("USER_TEAM_IMAGE", team.optString("IMAGE_URL"))
                            .put("CREATED_BY", creator == null ? "" : creator.optString("FULL_NAME")).put("CREATED_ON", match.optString("MATCH_DATE"))
                            .put("MATCH_STATUS", match.optString("STATUS")).put("FACILITY_REQUIRED", "").put("MATCH_DATE", match.optString("MATCH_DATE"));
                    int joined = side.getJSONArray("PLAYERS").length(), total = match.optInt("TOTAL_PLAYERS");
                    item.put("AVAILABLE_PLAYERS", joined).put("TOTAL_PLAYERS", total).put("REQUIRED_PLAYERS", Math.max(0, total - joined));
                    if (match.optInt("TEAM_B_ID") != 0) {
                        JSONObject other = team(server, match.getInt("TEAM_B_ID"));
                        item.put("OTHER_TEAM_ID", other.getInt("TEAM_ID")).put("OTHER_TEAM_NAME", other.getString("TEAM_NAME"))
                                .put("OTHER_TEAM_IMAGE", other.optString("IMAGE_URL"));
                    }
                    near.put(item);
                }
            }
            return near;
        });
        server.register("Team/onboarding-team-list", call -> {
            JSONObject user = signedIn(server, call);
            double lat = call.body.optDouble("LATITUDE", 0), lng = call.body.optDouble("LONGITUDE", 0);
            java.util.List<JSONObject> near = new java.util.ArrayList<>();
            synchronized (server.table("teams")) {
                for (JSONObject team : server.table("teams")) {
                    if (playerRow(server, team.getInt("TEAM_ID"), user.getInt("USER_ID")) != null) continue;
                    double km = km(lat, lng, team.optDouble("LATITUDE"), team.optDouble("LONGITUDE"));
                    if (km <= 50) near.add(teamJson(server, team).put("DISTANCE", String.format(java.util.Locale.US, "%.1f", km)));
                }
            }
            // nearest first
            near.sort(java.util.Comparator.comparingDouble(team -> Double.parseDouble(team.optString("DISTANCE"))));
            return new JSONArray(near);
        });
        server.register("Team/get-team-details", call -> {
            signedIn(server, call);
            JSONObject team = teamJson(server, team(server, call.body.optInt("TEAM_ID")));
            int matches = 0;
            synchronized (server.table("match_teams")) {
                for (JSONObject side : server.table("match_teams")) if (side.optInt("TEAM_ID") == team.getInt("TEAM_ID")) matches++;
            }
            return team.put("PLAYERS_COUNT", "" + team.getInt("PLAYER_COUNT")).put("MATCHES_COUNT", "" + matches);
        });
        server.register("Team/player-team-list", call -> {
            JSONObject user = signedIn(server, call);
            int playerId = call.body.optInt("PLAYER_ID");
            JSONArray teams = new JSONArray();
            // the teams I run that the player is not in yet, to ask them to join
            for (JSONObject row : rows(server, "team_players", "PLAYER_ID", user.getInt("USER_ID"))) {
                if (row.optInt("IS_ADMIN") != 1 || playerRow(server, row.getInt("TEAM_ID"), playerId) != null) continue;
                teams.put(teamJson(server, team(server, row.getInt("TEAM_ID"))).put("TEAM_PLAYER_ID", row.getInt("TEAM_PLAYER_ID")));
            }
            return teams;
        });

        // ---- challenge an open match with one of my teams and its players ----
        server.register("Team/player-challenge-team-list", call -> {
            JSONObject user = signedIn(server, call);
            JSONObject match = match(server, call.body.optInt("MATCH_ID"));
            JSONArray teams = new JSONArray();
            for (JSONObject row : rows(server, "team_players", "PLAYER_ID", user.getInt("USER_ID"))) {
                if (row.optInt("IS_ADMIN") != 1) continue;
                JSONObject team = teamJson(server, team(server, row.getInt("TEAM_ID")));
                String reason = "";
                if (team.getInt("TEAM_ID") == match.optInt("TEAM_A_ID")) reason = "This team created the match";
                else if (match.optInt("TEAM_B_ID") != 0) reason = "This match already has its opponent";
                else if (interest(server, match.getInt("MATCH_ID"), team.getInt("TEAM_ID")) != null) reason = "This team has challenged already";
                teams.put(team.put("CAN_CHALLENGE", reason.isEmpty() ? "1" : "0").put("CAN_CHALLENGE_REASON", reason));
            }
            return teams;
        });
        server.register("Team/challenge-match-team-players", call -> {
            JSONObject user = signedIn(server, call);
            JSONObject match = match(server, call.body.optInt("MATCH_ID"));
            JSONArray players = new JSONArray();
            java.util.Set<Integer> inMatch = new java.util.HashSet<>();
            for (JSONObject side : rows(server, "match_teams", "MATCH_ID", match.getInt("MATCH_ID"))) {
                for (int i = 0; i < side.getJSONArray("PLAYERS").length(); i++) inMatch.add(side.getJSONArray("PLAYERS").optInt(i));
            }
            for (JSONObject row : rows(server, "team_players", "TEAM_ID", call.body.optInt("TEAM_ID"))) {
                if (!"Accepted".equals(row.optString("STATUS"))) continue;
                boolean busy = inMatch.contains(row.getInt("PLAYER_ID"));
                players.put(playerJson(server, row.getInt("PLAYER_ID"), row.optString("FULL_NAME"))
                        .put("IS_TEAM_OWNER", row.getInt("PLAYER_ID") == user.getInt("USER_ID"))
                        .put("CAN_PLAYER_JOIN", busy ? "0" : "1").put("CAN_PLAYER_JOIN_REASON", busy ? "Already playing in this match" : ""));
            }
            return players;
        });
        server.register("Match/interest-match", call -> {
            JSONObject user = signedIn(server, call);
            JSONObject match = match(server, call.body.optInt("MATCH_ID"));
            JSONObject team = team(server, call.body.optInt("TEAM_ID"));
            if (match.optInt("TEAM_B_ID") != 0) throw new StandInServer.Refusal(1, "This match already has its opponent");
            if (interest(server, match.getInt("MATCH_ID"), team.getInt("TEAM_ID")) != null) throw new StandInServer.Refusal(1, "This team has challenged already");
            JSONArray players = call.body.optJSONArray("PLAYERS");
            if (players == null || players.length() == 0) throw new StandInServer.Refusal(1, "Please select players to challenge");
            JSONObject interest = new JSONObject().put("INTEREST_ID", server.nextId("match_interests")).put("MATCH_ID", match.getInt("MATCH_ID"))
                    .put("TEAM_ID", team.getInt("TEAM_ID")).put("PLAYERS", players).put("USER_ID", user.getInt("USER_ID")).put("STATUS", "Interested");
            server.table("match_interests").add(interest);
            // the match's creator hears of the challenge, with Accept / Decline (MATCH_JOIN_TEAM)
            server.table("notifications").add(new JSONObject().put("NOTIFICATION_ID", server.nextId("notifications")).put("USER_ID", match.optInt("USER_ID"))
                    .put("MESSAGE", team.getString("TEAM_NAME") + " challenged your match").put("TYPE", "MATCH_JOIN_TEAM").put("NOTIFICATION_TYPE", "MATCH")
                    .put("MATCH_ID", match.getInt("MATCH_ID")).put("TEAM_ID", team.getInt("TEAM_ID"))
                    .put("REFERENCE_ID", match.getInt("MATCH_ID")).put("CREATED_DATE", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                    .put("IS_READ", 0));
            return new JSONObject().put("INTEREST_ID", interest.getInt("INTEREST_ID"));
        });
        // the creator accepts a challenge (the notification's Accept): the challenging team and its players become team B
        server.register("Match/join-match-team", call -> {
            JSONObject user = signedIn(server, call);
            JSONObject match = match(server, call.body.optInt("MATCH_ID"));
            JSONObject interest = interest(server, match.getInt("MATCH_ID"), call.body.optInt("TEAM_ID"));
            if (match.optInt("USER_ID") != user.getInt("USER_ID")) throw new StandInServer.Refusal(1, "Only the match's creator can accept a challenge");
            if (interest == null) throw new StandInServer.Refusal(1, "No such challenge");
            if (match.optInt("TEAM_B_ID") != 0) throw new StandInServer.Refusal(1, "This match already has its opponent");
            JSONObject side = addMatchTeam(server, match, team(server, interest.getInt("TEAM_ID")), interest.getJSONArray("PLAYERS"));
            match.put("TEAM_B_ID", interest.getInt("TEAM_ID")).put("MATCH_TEAM_B_ID", side.getInt("MATCH_TEAM_ID"));
            interest.put("STATUS", "Accepted");
            CoreActions.dropNotification(server, user, call.body.optInt("NOTIFICATION_LIST_ID"));
            return new JSONObject().put("MATCH_ID", match.getInt("MATCH_ID")).put("MATCH_TEAM_ID", side.getInt("MATCH_TEAM_ID"));
        });

        // ---- quick match: any team by name, players picked from a team or by name ----
        server.register("Match/list-team-details", call -> {
            signedIn(server, call);
            String key = call.body.optString("SEARCH_KEY").trim().toLowerCase();
            // adding to a tournament: the teams not in it yet
            java.util.Set<Integer> joined = new java.util.HashSet<>();
            for (JSONObject row : rows(server, "tournament_teams", "TOURNAMENT_ID", call.body.optInt("TOURNAMENT_ID", -1))) joined.add(row.optInt("TEAM_ID"));
            JSONArray teams = new JSONArray();
            synchronized (server.table("teams")) {
                for (JSONObject team : server.table("teams")) {
                    if (team.getString("TEAM_NAME").toLowerCase().contains(key) && !joined.contains(team.getInt("TEAM_ID"))) teams.put(teamJson(server, team));
                }
            }
            return teams;
        });
        server.register("Match/get-match-team-player-by-team-id", call -> {
            signedIn(server, call);
            String key = call.body.optString("SEARCH_KEY").trim().toLowerCase();
            JSONArray players = new JSONArray();
            if (call.body.has("TEAM_ID") && call.body.optInt("TEAM_ID") != 0) {
                for (JSONObject row : rows(server, "team_players", "TEAM_ID", call.body.optInt("TEAM_ID"))) {
                    if ("Accepted".equals(row.optString("STATUS")) && row.optString("FULL_NAME").toLowerCase().contains(key)) {
                        players.put(playerJson(server, row.getInt("PLAYER_ID"), row.optString("FULL_NAME")));
                    }
                }
            } else {
                synchronized (server.users) {
                    for (JSONObject user : server.users.values()) {
                        if (user.optString("FULL_NAME").toLowerCase().contains(key)) players.put(playerJson(server, user.getInt("USER_ID"), ""));
                    }
                }
            }
            return players;
        });
        server.register("Match/quick-match", call -> {
            JSONObject user = signedIn(server, call);
            JSONObject match = new JSONObject();
            match.put("MATCH_ID", server.nextId("matches"));
            match.put("MATCH_TYPE", "QUICK");
            for (String key : new String[]{"MATCH_DATE", "MATCH_TIME", "ADDRESS", "GROUND_ID"}) match.put(key, call.body.optString(key));
            match.put("LATITUDE", call.body.optDouble("LATITUDE", 0));
            match.put("LONGITUDE", call.body.optDouble("LONGITUDE", 0));
            match.put("BALL_TYPE", "Soft Tennis ball");
            match.put("TOTAL_PLAYERS", call.body.optInt("TOTAL_PLAYERS"));
            match.put("STATUS", "Upcoming");
            match.put("USER_ID", user.getInt("USER_ID"));
            match.put("TEAM_B_ID", 0);
            for (String side : new String[]{"A", "B"}) {
                JSONObject sent = call.body.optJSONObject("TEAM_" + side);
                if (sent == null) continue;
                JSONObject team;
                if (sent.optInt("TEAM_ID") != 0) {
                    team = team(server, sent.optInt("TEAM_ID"));
                } else {
                    if (sent.optString("TEAM_NAME").trim().isEmpty()) throw new StandInServer.Refusal(1, "Select the team name to continue.");
                    team = new JSONObject().put("TEAM_ID", server.nextId("teams")).put("TEAM_NAME", sent.optString("TEAM_NAME").trim())
                            .put("ADDRESS", call.body.optString("ADDRESS")).put("LATITUDE", match.getDouble("LATITUDE"))
                            .put("LONGITUDE", match.getDouble("LONGITUDE")).put("IMAGE_URL", "").put("USER_ID", user.getInt("USER_ID"));
                    server.table("teams").add(team);
                }
                JSONArray players = new JSONArray();
                JSONArray picked = sent.optJSONArray("PLAYERS");
                for (int i = 0; picked != null && i < picked.length(); i++) players.put(picked.getJSONObject(i).optInt("PLAYER_ID"));
                JSONObject matchTeam = addMatchTeam(server, match, team, players);
                match.put("TEAM_" + side + "_ID", team.getInt("TEAM_ID")).put("MATCH_TEAM_" + side + "_ID", matchTeam.getInt("MATCH_TEAM_ID"));
            }
            if (!match.has("TEAM_A_ID")) throw new StandInServer.Refusal(1, "Select the team name to continue.");
            server.table("matches").add(match);
            return match.getInt("MATCH_ID");
        });
    }

    /** The signed-in user whose DEVICE_KEY came with the call. */
    static JSONObject signedIn(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        JSONObject user = server.userByDeviceKey(call.body.optString("DEVICE_KEY"));
        if (user == null) throw new StandInServer.Refusal(1, "Invalid request.");
        return user;
    }

    static JSONObject team(StandInServer server, int teamId) throws StandInServer.Refusal {
        synchronized (server.table("teams")) {
            for (JSONObject team : server.table("teams")) {
                if (team.optInt("TEAM_ID") == teamId) return team;
            }
        }
        throw new StandInServer.Refusal(1, "No such team");
    }

    /** A player row of a team: the user (or guest) and whether they are in, invited or asking. */
    static JSONObject addPlayer(StandInServer server, int teamId, JSONObject user, String status, boolean admin) throws Exception {
        JSONObject row = new JSONObject();
        row.put("TEAM_PLAYER_ID", server.nextId("team_players"));
        row.put("TEAM_ID", teamId);
        row.put("PLAYER_ID", user.getInt("USER_ID"));
        row.put("FULL_NAME", user.optString("FULL_NAME"));
        row.put("MOBILE_NUMBER", user.optString("MOBILE_NUMBER"));
        row.put("IMAGE_URL", user.optString("IMAGE_URL"));
        row.put("STATUS", status);
        row.put("IS_ADMIN", admin ? 1 : 0);
        server.table("team_players").add(row);
        return row;
    }

    static JSONObject playerRow(StandInServer server, int teamId, int playerId) {
        synchronized (server.table("team_players")) {
            for (JSONObject row : server.table("team_players")) {
                if (row.optInt("TEAM_ID") == teamId && row.optInt("PLAYER_ID") == playerId) return row;
            }
        }
        return null;
    }

    static JSONObject guestByMobile(StandInServer server, String mobile) {
        synchronized (server.table("guest_players")) {
            for (JSONObject guest : server.table("guest_players")) {
                if (guest.optString("MOBILE_NUMBER").equals(mobile)) return guest;
            }
        }
        return null;
    }

    /** The teams a user is an accepted player of. */
    static java.util.List<JSONObject> teamsOf(StandInServer server, int userId) throws Exception {
        java.util.List<JSONObject> teams = new java.util.ArrayList<>();
        for (JSONObject row : rows(server, "team_players", "PLAYER_ID", userId)) {
            if ("Accepted".equals(row.optString("STATUS"))) teams.add(team(server, row.getInt("TEAM_ID")));
        }
        return teams;
    }

    static java.util.List<JSONObject> rows(StandInServer server, String table, String key, int value) {
        java.util.List<JSONObject> found = new java.util.ArrayList<>();
        synchronized (server.table(table)) {
            for (JSONObject row : server.table(table)) {
                if (row.optInt(key) == value) found.add(row);
            }
        }
        return found;
    }

    static JSONObject teamJson(StandInServer server, JSONObject team) throws Exception {
        JSONObject json = new JSONObject(team.toString());
        int count = 0;
        for (JSONObject row : rows(server, "team_players", "TEAM_ID", team.getInt("TEAM_ID"))) {
            if ("Accepted".equals(row.optString("STATUS"))) count++;
        }
        json.put("PLAYER_COUNT", count);
        json.put("DISTANCE", "0");
        return json;
    }

    /** A player as the match screens read one: an app user, else a guest. */
    static JSONObject playerJson(StandInServer server, int playerId, String name) throws Exception {
        JSONObject user = server.users.get(playerId);
        if (user == null) {
            synchronized (server.table("guest_players")) {
                for (JSONObject guest : server.table("guest_players")) if (guest.optInt("USER_ID") == playerId) user = guest;
            }
        }
        JSONObject json = new JSONObject();
        json.put("PLAYER_ID", playerId);
        json.put("USER_ID", playerId);
        json.put("FULL_NAME", user == null ? name : user.optString("FULL_NAME", name));
        json.put("IMAGE_URL", user == null ? "" : user.optString("IMAGE_URL"));
        json.put("SKILLS", user == null ? "" : user.optString("SKILLS"));
        json.put("MOBILE_NUMBER", user == null ? "" : user.optString("MOBILE_NUMBER"));
        return json;
    }

    /** One side of a match: the team and the players it brings. */
    static JSONObject addMatchTeam(StandInServer server, JSONObject match, JSONObject team, JSONArray players) throws Exception {
        JSONObject side = new JSONObject();
        side.put("MATCH_TEAM_ID", server.nextId("match_teams"));
        side.put("MATCH_ID", match.getInt("MATCH_ID"));
        side.put("TEAM_ID", team.getInt("TEAM_ID"));
        side.put("TEAM_NAME", team.getString("TEAM_NAME"));
        side.put("PLAYERS", players);
        server.table("match_teams").add(side);
        return side;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JSONObject match(StandInServer server, int matchId) throws StandInServer.Refusal {
        for (JSONObject row : rows(server, "matches", "MATCH_ID", matchId)) return row;
        throw new StandInServer.Refusal(1, "No such match");
    }

    static JSONObject interest(StandInServer server, int matchId, int teamId) {
        for (JSONObject row : rows(server, "match_interests", "MATCH_ID", matchId)) if (row.optInt("TEAM_ID") == teamId) return row;
        return null;
    }
}

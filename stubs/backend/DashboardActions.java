// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
// Dashboard: search, a player's and a team's profile sheets (follow, rate, join requests), my
// profile page. Players are the stand-in's users; teams, team players, matches and tournaments are
// the shared tables; follows and ratings are kept here.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

final class DashboardActions {
    /** Rows a search answers per page. */
    static final int PAGE_SIZE = 10;

    private DashboardActions() {
    }

    static void register(StandInServer server) {
        // ---- search: players (the users), teams, matches, tournaments whose name holds the key ----
        server.register("Search/search-all", call -> {
            MatchActions.signedIn(server, call);
            String key = call.body.optString("SEARCH_KEY");
            List<JSONObject> players = players(server, key), teams = teams(server, key);
            List<JSONObject> matches = matches(server, MatchActions.signedIn(server, call), key), tournaments = tournaments(server, key);
            JSONObject data = new JSONObject();
            data.put("PLAYERS", StandInServer.list(page(players, 1)));
            data.put("TEAMS", StandInServer.list(page(teams, 1)));
            data.put("MATCHES", StandInServer.list(page(matches, 1)));
            data.put("TOURNAMENTS", StandInServer.list(page(tournaments, 1)));
            int most = Math.max(Math.max(players.size(), teams.size()), Math.max(matches.size(), tournaments.size()));
            data.put("NEXT_PAGE", most > PAGE_SIZE ? 2 : 0);
            return data;
        });
        server.register("Search/players", call -> searchPage(server, call, "PLAYERS", players(server, call.body.optString("SEARCH_KEY"))));
        server.register("Search/teams", call -> searchPage(server, call, "TEAMS", teams(server, call.body.optString("SEARCH_KEY"))));
        server.register("Search/matches", call -> searchPage(server, call, "MATCHES", matches(server, MatchActions.signedIn(server, call), call.body.optString("SEARCH_KEY"))));
        server.register("Search/tournaments", call -> searchPage(server, call, "TOURNAMENTS", tournaments(server, call.body.optString("SEARCH_KEY"))));

        // ---- a player's profile sheet: the profile, its badges, its teams; follow and rate ----
        server.register("Player/dashborad-player-profile", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject user = server.users.get(call.body.optInt("USER_ID"));
            if (user == null) throw new StandInServer.Refusal(1, "No such player");
            return new JSONArray().put(profile(server, me, user));
        });
        server.register("Users/get-user-badge", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject user = call.body.optString("USER_ID").isEmpty() ? me : server.users.get(call.body.optInt("USER_ID"));
            JSONArray badges = user == null ? null : user.optJSONArray("BADGES");
            if (badges != null) return badges;
            // none picked yet (match2's Users/update-user-badge keeps the picks): the catalog, none selected
            badges = new JSONArray();
            for (JSONObject item : rows(server, "badges")) badges.put(new JSONObject(item.toString()).put("SELECTED_BADGE", false).put("AMOUNT", ""));
            return badges;
        });
        server.register("Player/get-player-teams", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            int userId = call.body.optInt("USER_ID", me.getInt("USER_ID"));
            JSONArray teams = new JSONArray();
            for (JSONObject row : rows(server, "team_players")) {
                if (row.optInt("PLAYER_ID") != userId || !"Accepted".equals(row.optString("STATUS"))) continue;
                JSONObject team = teamOf(server, me, MatchActions.team(server, row.getInt("TEAM_ID")), myRow(server, row.getInt("TEAM_ID"), me.getInt("USER_ID")));
                teams.put(team.put("OTHER_USER_IS_ADMIN", row.optInt("IS_ADMIN") == 1));
            }
            return teams;
        });
        server.register("Connections/update-following", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            String type = call.body.optString("TYPE");
            int reference = call.body.optInt("REFERENCE_ID");
            JSONObject row = find(server, "follows", me.getInt("USER_ID"), type, reference);
            if ("1".equals(call.body.optString("IS_FOLLOW"))) {
                if (row == null) {
                    row = new JSONObject().put("FOLLOW_ID", server.nextId("follows")).put("USER_ID", me.getInt("USER_ID"))
                            .put("TYPE", type).put("REFERENCE_ID", reference);
                    server.table("follows").add(row);
                }
            } else if (row != null) {
                server.table("follows").remove(row);
            }
            return new JSONObject().put("FOLLOWERS", followers(server, type, reference));
        });
        server.register("Connections/update-rating", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            String type = call.body.optString("TYPE");
            int reference = call.body.optInt("REFERENCE_ID");
            if (find(server, "ratings", me.getInt("USER_ID"), type, reference) != null) {
                throw new StandInServer.Refusal(1, "You have already rated");
            }
            server.table("ratings").add(new JSONObject().put("RATING_ID", server.nextId("ratings"))
                    .put("USER_ID", me.getInt("USER_ID")).put("TYPE", type).put("REFERENCE_ID", reference)
                    .put("RATING", call.body.optDouble("RATING")));
            // the app reads the new average back as XSCData
            return String.valueOf(average(server, type, reference));
        });

        // ---- a team's profile sheet: the team as I see it, its players, its requests; join ----
        server.register("Team/dashborad-team-profile", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject team = MatchActions.team(server, call.body.optInt("TEAM_ID"));
            return new JSONArray().put(teamOf(server, me, team, myRow(server, team.getInt("TEAM_ID"), me.getInt("USER_ID"))));
        });
        server.register("Team/team-player-list", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject team = MatchActions.team(server, call.body.optInt("TEAM_ID"));
            JSONArray players = new JSONArray();
            for (JSONObject row : rows(server, "team_players")) {
                if (row.optInt("TEAM_ID") != team.getInt("TEAM_ID") || !"Accepted".equals(row.optString("STATUS"))) continue;
                JSONObject user = server.users.get(row.optInt("PLAYER_ID"));
                JSONObject player = user == null ? new JSONObject().put("USER_ID", row.optInt("PLAYER_ID"))
                        .put("FULL_NAME", row.optString("FULL_NAME")).put("IMAGE_URL", row.optString("IMAGE_URL"))
                        : profile(server, me, user);
                player.put("TEAM_PLAYER_ID", row.getInt("TEAM_PLAYER_ID"));
                player.put("IS_TEAM_OWNER", team.optInt("USER_ID") == row.optInt("PLAYER_ID"));
                players.put(player);
            }
            return new JSONObject().put("IS_TEAM_CREATOR", team.optInt("USER_ID") == me.getInt("USER_ID")).put("PLAYERS", players);
        });
        server.register("Team/send-request", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject team = MatchActions.team(server, call.body.optInt("TEAM_ID"));
            JSONObject row = myRow(server, team.getInt("TEAM_ID"), me.getInt("USER_ID"));
            if (row != null) throw new StandInServer.Refusal(1, "Accepted".equals(row.optString("STATUS"))
                    ? "You are already in this team" : "A request is already pending");
            row = MatchActions.addPlayer(server, team.getInt("TEAM_ID"), me, "Requested", false);
            // the app keeps the request's id (XSCData) to cancel it later
            return row.getInt("TEAM_PLAYER_ID");
        });
        server.register("Team/cancel-request", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject row = teamPlayer(server, call.body.optInt("TEAM_PLAYER_ID"));
            if (row == null || row.optInt("PLAYER_ID") != me.getInt("USER_ID") || "Accepted".equals(row.optString("STATUS"))) {
                throw new StandInServer.Refusal(1, "No such request");
            }
            server.table("team_players").remove(row);
            return new JSONObject();
        });
        server.register("Team/exit-team", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject row = myRow(server, call.body.optInt("TEAM_ID"), me.getInt("USER_ID"));
            if (row == null || !"Accepted".equals(row.optString("STATUS"))) throw new StandInServer.Refusal(1, "You are not in this team");
            server.table("team_players").remove(row);
            return new JSONObject();
        });
        server.register("Team/request-reply", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject row = teamPlayer(server, call.body.optInt("TEAM_PLAYER_ID"));
            if (row == null || "Accepted".equals(row.optString("STATUS"))) throw new StandInServer.Refusal(1, "No such request");
            // a player's request is answered by the team's admin; a team's invitation by the player
            boolean mine = "Invited".equals(row.optString("STATUS")) ? row.optInt("PLAYER_ID") == me.getInt("USER_ID")
                    : isAdmin(server, row.getInt("TEAM_ID"), me.getInt("USER_ID"));
            if (!mine) throw new StandInServer.Refusal(1, "You can't answer this request");
            if ("1".equals(call.body.optString("STATUS"))) {
                row.put("STATUS", "Accepted");
            } else {
                server.table("team_players").remove(row);
            }
            return new JSONObject();
        });
        server.register("Team/requests", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            int teamId = call.body.optInt("TEAM_ID");
            JSONArray received = new JSONArray(), sent = new JSONArray();
            for (JSONObject row : rows(server, "team_players")) {
                if (row.optInt("TEAM_ID") != teamId) continue;
                JSONObject user = server.users.get(row.optInt("PLAYER_ID"));
                if ("Requested".equals(row.optString("STATUS"))) {
                    received.put(new JSONObject().put("REQUEST_ID", row.getInt("TEAM_PLAYER_ID"))
                            .put("REQUEST_NAME", row.optString("FULL_NAME")).put("REQUEST_SUB_DATA", user == null ? "" : user.optString("SKILLS"))
                            .put("REQUEST_SUPPORT_ID", row.optInt("PLAYER_ID")).put("ITEM_TYPE", "PLAYER")
                            .put("DATE_DIFF", "").put("IMAGE_URL", row.optString("IMAGE_URL")));
                } else if ("Invited".equals(row.optString("STATUS"))) {
                    sent.put(new JSONObject().put("USER_ID", row.optInt("PLAYER_ID")).put("FULL_NAME", row.optString("FULL_NAME"))
                            .put("SKILLS", user == null ? "" : user.optString("SKILLS")).put("TEAM_PLAYER_ID", row.getInt("TEAM_PLAYER_ID"))
                            .put("DATE_DIFF", "").put("IMAGE_URL", row.optString("IMAGE_URL")));
                }
            }
            if (!isAdmin(server, teamId, me.getInt("USER_ID"))) received = new JSONArray();
            return new JSONObject().put("RECEIVED", received).put("SENT", sent);
        });

        // ---- an open match: its details sheet, join it, edit it (its creator) ----
        StandInServer.Action matchSheet = call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            return matchItem(server, me, MatchActions.match(server, call.body.optInt("MATCH_ID")));
        };
        server.register("Match/view-match-detail-dashboard", matchSheet);
        // the match lists' rows reload one match after a join or an exit
        server.register("Match/match-details", matchSheet);
        // MATCH_TEAM_PLAYER_ID is the side I play in (matchItem)
        server.register("Match/exit-match-team", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject side = matchTeam(server, call.body.optInt("MATCH_TEAM_PLAYER_ID"));
            JSONArray players = side == null ? new JSONArray() : side.getJSONArray("PLAYERS");
            JSONObject match = side == null ? null : MatchActions.match(server, side.getInt("MATCH_ID"));
            if (match == null || !matchItem(server, me, match).getJSONObject("MATCH_DETAILS").getBoolean("CAN_EXIT")) {
                throw new StandInServer.Refusal(1, "You can't exit this match");
            }
            for (int i = players.length() - 1; i >= 0; i--) if (players.optInt(i) == me.getInt("USER_ID")) players.remove(i);
            return new JSONObject();
        });
        // my challenge of the match whose side MATCH_TEAM_ID is
        server.register("Match/revoke-match-team-challenge", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject side = matchTeam(server, call.body.optInt("MATCH_TEAM_ID"));
            JSONObject interest = side == null ? null : myInterest(server, side.getInt("MATCH_ID"), me.getInt("USER_ID"));
            if (interest == null) throw new StandInServer.Refusal(1, "No challenge of yours to revoke");
            server.table("match_interests").remove(interest);
            return new JSONObject();
        });
        // a player picked for a team's challenge takes part (1) or drops out (0); MATCH_TEAM_PLAYER_ID is the challenge's id
        server.register("Match/change-match-player-status", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject interest = ScoringActions.row(server, "match_interests", "INTEREST_ID", call.body.optInt("MATCH_TEAM_PLAYER_ID"));
            JSONArray players = interest == null ? new JSONArray() : interest.getJSONArray("PLAYERS");
            if (!holdsPlayer(players, me.getInt("USER_ID"))) throw new StandInServer.Refusal(1, "No such request");
            if (call.body.optInt("STATUS") == 1) {
                if (interest.optJSONArray("ACCEPTED") == null) interest.put("ACCEPTED", new JSONArray());
                interest.getJSONArray("ACCEPTED").put(me.getInt("USER_ID"));
            } else {
                for (int i = players.length() - 1; i >= 0; i--) if (players.optInt(i) == me.getInt("USER_ID")) players.remove(i);
            }
            return new JSONObject();
        });
        server.register("Match/join-match", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject match = MatchActions.match(server, call.body.optInt("MATCH_ID"));
            JSONObject details = matchItem(server, me, match).getJSONObject("MATCH_DETAILS");
            if (!details.getBoolean("CAN_JOIN")) {
                throw new StandInServer.Refusal(1, details.getInt("REQUIRED_PLAYERS") == 0 ? "This match is full" : "You can't join this match");
            }
            JSONObject side = matchTeam(server, match.optInt("MATCH_TEAM_A_ID"));
            side.getJSONArray("PLAYERS").put(me.getInt("USER_ID"));
            return new JSONObject().put("MATCH_ID", match.getInt("MATCH_ID")).put("MATCH_TEAM_ID", side.getInt("MATCH_TEAM_ID"));
        });
        server.register("Match/update-match-datetime", call -> {
            JSONObject match = editable(server, call);
            match.put("MATCH_DATE", call.body.getString("DATE")).put("MATCH_TIME", call.body.getString("TIME"));
            return new JSONObject();
        });
        server.register("Match/update-match-location", call -> {
            JSONObject match = editable(server, call);
            match.put("ADDRESS", call.body.getString("ADDRESS")).put("LATITUDE", call.body.optDouble("LATITUDE", 0))
                    .put("LONGITUDE", call.body.optDouble("LONGITUDE", 0));
            return new JSONObject();
        });
        server.register("Match/update-match-total-players", call -> {
            JSONObject match = editable(server, call);
            int total = call.body.optInt("TOTAL_PLAYERS");
            if (total < players(server, match.optInt("MATCH_TEAM_A_ID")).length()) {
                throw new StandInServer.Refusal(1, "More players have joined than that");
            }
            match.put("TOTAL_PLAYERS", total);
            return new JSONObject();
        });
        server.register("Match/team-match-list", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            int teamId = call.body.optInt("TEAM_ID");
            JSONArray list = new JSONArray();
            for (JSONObject match : rows(server, "matches")) {
                if (match.optInt("TEAM_A_ID") == teamId || match.optInt("TEAM_B_ID") == teamId) list.put(matchItem(server, me, match));
            }
            return list;
        });
        server.register("Match/player-match-list", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            int userId = call.body.optInt("USER_ID", me.getInt("USER_ID"));
            JSONArray list = new JSONArray();
            for (JSONObject match : rows(server, "matches")) {
                if (holdsPlayer(players(server, match.optInt("MATCH_TEAM_A_ID")), userId)
                        || holdsPlayer(players(server, match.optInt("MATCH_TEAM_B_ID")), userId)) list.put(matchItem(server, me, match));
            }
            return list;
        });

        // ---- the places on the map: what is at one address (ground) ----
        server.register("Map/venue-items", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            String type = call.body.optString("TYPE");
            int ground = call.body.optInt("ADDRESS_ID");
            String address = call.body.optString("ADDRESS");
            JSONArray items = new JSONArray();
            if ("LIVE-TOURNAMENT".equals(type)) {
                for (JSONObject tournament : rows(server, "tournaments")) {
                    if (tournament.optInt("GROUND_ID") != ground || tournament.optBoolean("TOURNAMENT_CANCELED")) continue;
                    // joined teams are the join wizard's tournament_teams rows
                    int joined = 0;
                    boolean mine = false;
                    for (JSONObject row : rows(server, "tournament_teams")) {
                        if (row.optInt("TOURNAMENT_ID") != tournament.getInt("TOURNAMENT_ID")) continue;
                        joined++;
                        mine |= isAdmin(server, row.optInt("TEAM_ID"), me.getInt("USER_ID"));
                    }
                    boolean fixed = joined >= tournament.optInt("NO_OF_TEAMS");
                    items.put(new JSONObject(tournament.toString()).put("ADDRESS_ID", ground).put("CAN_JOIN", !mine && !fixed)
                            .put("TOURNAMENT_FIXED", String.valueOf(fixed)).put("IS_ADMIN", tournament.optInt("USER_ID") == me.getInt("USER_ID")));
                }
            } else if ("TEAM".equals(type)) {
                for (JSONObject team : rows(server, "teams")) {
                    if (team.optInt("GROUND_ID") == ground) items.put(teamOf(server, me, team, myRow(server, team.getInt("TEAM_ID"), me.getInt("USER_ID"))));
                }
            } else if ("PLAYER".equals(type)) {
                synchronized (server.users) {
                    for (JSONObject user : server.users.values()) {
                        if (user.optInt("GROUND_ID") == ground) items.put(profile(server, me, user));
                    }
                }
            } else {
                for (JSONObject match : rows(server, "matches")) {
                    if (match.optInt("GROUND_ID") != ground) continue;
                    JSONObject item = matchItem(server, me, match);
                    // the open-match and fixed-match markers each list their own kind
                    if (type.equals(item.getJSONObject("MATCH_DETAILS").getString("TYPE"))) items.put(item);
                }
            }
            return items;
        });

        // ---- my profile page ----
        server.register("Player/my-profile-details", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject profile = profile(server, me, me);
            int requests = 0;
            for (JSONObject row : rows(server, "team_players")) {
                if ("Invited".equals(row.optString("STATUS")) && row.optInt("PLAYER_ID") == me.getInt("USER_ID")) requests++;
                if ("Requested".equals(row.optString("STATUS")) && isAdmin(server, row.getInt("TEAM_ID"), me.getInt("USER_ID"))) requests++;
            }
            profile.put("RATTING", profile.getDouble("RATING"));
            profile.put("HIGH_SCORE_STATUS", 0);
            profile.put("REMAINING_CREDITS", me.optString("REMAINING_CREDITS", "0"));
            profile.put("REWARD_POINTS", me.optString("REWARD_POINTS", "0"));
            profile.put("REQUEST", new JSONObject().put("REQUEST_COUNT", String.valueOf(requests)));
            profile.put("DOB", me.optString("DOB"));
            profile.put("GENDER", me.optString("GENDER"));
            // the edit page's form: the saved location and the playing role (Player/update-player-details)
            profile.put("LATITUDE", me.optDouble("LATITUDE", 0)).put("LONGITUDE", me.optDouble("LONGITUDE", 0));
            JSONObject role = me.optJSONObject("PLAYER_INFO") == null ? new JSONObject() : me.getJSONObject("PLAYER_INFO");
            for (String key : new String[]{"IS_BATSMAN", "IS_BOWLER", "IS_KEEPER"}) profile.put(key, String.valueOf(role.optInt(key)));
            return profile;
        });
        // my requests: to join my teams, my teams' invitations, challenges I was picked for; and the requests I sent
        server.register("Player/my-requests", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            int userId = me.getInt("USER_ID");
            JSONArray received = new JSONArray(), sent = new JSONArray();
            for (JSONObject row : rows(server, "team_players")) {
                JSONObject team = MatchActions.team(server, row.getInt("TEAM_ID"));
                boolean asked = "Requested".equals(row.optString("STATUS"));
                if (asked && row.optInt("PLAYER_ID") == userId) {
                    sent.put(new JSONObject().put("TEAM_ID", team.getInt("TEAM_ID")).put("TEAM_NAME", team.optString("TEAM_NAME"))
                            .put("ADDRESS", team.optString("ADDRESS")).put("TEAM_PLAYER_ID", row.getInt("TEAM_PLAYER_ID"))
                            .put("DATE_DIFF", "").put("IMAGE_URL", team.optString("IMAGE_URL")));
                } else if (asked ? isAdmin(server, team.getInt("TEAM_ID"), userId) : "Invited".equals(row.optString("STATUS")) && row.optInt("PLAYER_ID") == userId) {
                    String message = asked ? "<b>" + row.optString("FULL_NAME") + "</b> wants to join <b>" + team.optString("TEAM_NAME") + "</b>"
                            : "<b>" + team.optString("TEAM_NAME") + "</b> invited you to join the team";
                    received.put(request(team.getInt("TEAM_ID"), asked ? row.optString("FULL_NAME") : team.optString("TEAM_NAME"), team.optString("TEAM_NAME"),
                            row.getInt("TEAM_PLAYER_ID"), "team", message, asked ? "player" : "team", asked ? row.optString("IMAGE_URL") : team.optString("IMAGE_URL")));
                }
            }
            for (JSONObject interest : rows(server, "match_interests")) {
                if (interest.optInt("USER_ID") == userId || !holdsPlayer(interest.getJSONArray("PLAYERS"), userId)
                        || (interest.optJSONArray("ACCEPTED") != null && holdsPlayer(interest.getJSONArray("ACCEPTED"), userId))) continue;
                JSONObject team = MatchActions.team(server, interest.getInt("TEAM_ID"));
                received.put(request(interest.getInt("INTEREST_ID"), team.optString("TEAM_NAME"), "Match " + interest.getInt("MATCH_ID"), interest.getInt("MATCH_ID"),
                        "match", "<b>" + team.optString("TEAM_NAME") + "</b> picked you to play its challenge", "team", team.optString("IMAGE_URL")));
            }
            return new JSONObject().put("RECEIVED", received).put("SENT", sent);
        });
        // the organiser's page (page 157): the app's organiser (its first admin) and what the app holds
        server.register("Player/get-client-app-detail", call -> {
            JSONObject me = MatchActions.signedIn(server, call);
            JSONObject organiser = null;
            synchronized (server.users) {
                for (JSONObject user : server.users.values()) {
                    if (organiser == null && user.optBoolean("IS_ADMIN")) organiser = user;
                }
            }
            if (organiser == null) throw new StandInServer.Refusal(1, "No organiser yet");
            JSONObject profile = profile(server, me, organiser);
            profile.put("RATTING", profile.getDouble("RATING"));
            profile.put("APP_PLAYERS", String.valueOf(server.users.size()));
            profile.put("APP_TEAMS", String.valueOf(rows(server, "teams").size()));
            profile.put("APP_TOURNAMENTS", String.valueOf(rows(server, "tournaments").size()));
            profile.put("HIGH_SCORE_STATUS", 0);
            profile.put("REMAINING_CREDITS", organiser.optString("REMAINING_CREDITS", "0"));
            profile.put("REWARD_POINTS", organiser.optString("REWARD_POINTS", "0"));
            profile.put("REQUEST", new JSONObject().put("REQUEST_COUNT", "0"));
            profile.put("TOURNAMENT_LIST", PeopleActions.tournamentList(server, organiser, me));
            return profile;
        });
        // who follows a player, and whom a player follows (the follows rows), a page at a time
        server.register("Player/get-player-followers", call -> follows(server, call, "PLAYER_FOLLOWERS", true));
        server.register("Player/get-player-followings", call -> follows(server, call, "PLAYER_FOLLOWINGS", false));
    }

    // ---- the rows an answer is built from ----

    static List<JSONObject> rows(StandInServer server, String table) {
        List<JSONObject> rows = server.table(table);
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    static boolean holds(String text, String key) {
        return text.toLowerCase(Locale.ROOT).contains(key.trim().toLowerCase(Locale.ROOT));
    }

    static List<JSONObject> players(StandInServer server, String key) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        synchronized (server.users) {
            for (JSONObject user : server.users.values()) {
                String name = user.optString("FULL_NAME");
                if (name.isEmpty() || !holds(name, key)) continue;
                found.add(new JSONObject().put("USER_ID", user.getInt("USER_ID")).put("FULL_NAME", name)
                        .put("IMAGE_URL", user.optString("IMAGE_URL")).put("SKILLS", user.optString("SKILLS"))
                        .put("ADDRESS", user.optString("ADDRESS")).put("RATING", String.valueOf(average(server, "PLAYER", user.getInt("USER_ID")))));
            }
        }
        return found;
    }

    static List<JSONObject> teams(StandInServer server, String key) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject team : rows(server, "teams")) {
            if (!holds(team.optString("TEAM_NAME"), key)) continue;
            found.add(new JSONObject().put("TEAM_ID", team.getInt("TEAM_ID")).put("TEAM_NAME", team.optString("TEAM_NAME"))
                    .put("IMAGE_URL", team.optString("IMAGE_URL")).put("ADDRESS", team.optString("ADDRESS"))
                    .put("RATING", String.valueOf(average(server, "TEAM", team.getInt("TEAM_ID")))));
        }
        return found;
    }

    static List<JSONObject> matches(StandInServer server, JSONObject me, String key) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject match : rows(server, "matches")) {
            JSONObject item = matchItem(server, me, match);
            JSONObject details = item.getJSONObject("MATCH_DETAILS");
            String names = details.getJSONObject("TEAM_A").optString("TEAM_NAME") + " " + details.getJSONObject("TEAM_B").optString("TEAM_NAME")
                    + " " + match.optString("ADDRESS");
            if (holds(names, key)) found.add(item);
        }
        return found;
    }

    static List<JSONObject> tournaments(StandInServer server, String key) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject tournament : rows(server, "tournaments")) {
            if (holds(tournament.optString("NAME"), key)) found.add(tournament);
        }
        return found;
    }

    static List<JSONObject> page(List<JSONObject> rows, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    /** One section's page: CURRENT_PAGE counts from 1; NEXT_PAGE is 0 after the last page. */
    static JSONObject searchPage(StandInServer server, StandInServer.Call call, String section, List<JSONObject> rows) throws Exception {
        MatchActions.signedIn(server, call);
        int page = Math.max(1, call.body.optInt("CURRENT_PAGE", 1));
        return new JSONObject().put(section, StandInServer.list(page(rows, page)))
                .put("NEXT_PAGE", rows.size() > page * PAGE_SIZE ? page + 1 : 0);
    }

    /** A page of a player's followers (or of the players they follow); NEXT_PAGE "" after the last. */
    static JSONObject follows(StandInServer server, StandInServer.Call call, String key, boolean followers) throws Exception {
        JSONObject me = MatchActions.signedIn(server, call);
        int userId = call.body.optInt("USER_ID", me.getInt("USER_ID"));
        List<JSONObject> people = new ArrayList<>();
        for (JSONObject row : rows(server, "follows")) {
            if (!"PLAYER".equals(row.optString("TYPE"))) continue;
            int other = followers ? row.optInt("USER_ID") : row.optInt("REFERENCE_ID");
            if ((followers ? row.optInt("REFERENCE_ID") : row.optInt("USER_ID")) != userId || !server.users.containsKey(other)) continue;
            JSONObject user = server.users.get(other);
            people.add(new JSONObject().put("USER_ID", other).put("FULL_NAME", user.optString("FULL_NAME"))
                    .put("IMAGE_URL", user.optString("IMAGE_URL")).put("ADDRESS", user.optString("ADDRESS"))
                    .put("LATITUDE", user.optDouble("LATITUDE", 0)).put("LONGITUDE", user.optDouble("LONGITUDE", 0))
                    .put("IS_FOLLOW", find(server, "follows", me.getInt("USER_ID"), "PLAYER", other) != null));
        }
        int page = Math.max(1, call.body.optInt("CURRENT_PAGE", 1));
        return new JSONObject().put(key, StandInServer.list(page(people, page)))
                .put("NEXT_PAGE", people.size() > page * PAGE_SIZE ? String.valueOf(page + 1) : "");
    }

    static JSONObject find(StandInServer server, String table, int userId, String type, int reference) {
        for (JSONObject row : rows(server, table)) {
            if (row.optInt("USER_ID") == userId && type.equals(row.optString("TYPE")) && row.optInt("REFERENCE_ID") == reference) return row;
        }
        return null;
    }

    static int followers(StandInServer server, String type, int reference) {
        int count = 0;
        for (JSONObject row : rows(server, "follows")) {
            if (type.equals(row.optString("TYPE")) && row.optInt("REFERENCE_ID") == reference) count++;
        }
        return count;
    }

    static int following(StandInServer server, int userId) {
        int count = 0;
        for (JSONObject row : rows(server, "follows")) {
            if (row.optInt("USER_ID") == userId) count++;
        }
        return count;
    }

    static double average(StandInServer server, String type, int reference) {
        double sum = 0;
        int count = 0;
        for (JSONObject row : rows(server, "ratings")) {
            if (type.equals(row.optString("TYPE")) && row.optInt("REFERENCE_ID") == reference) {
                sum += row.optDouble("RATING");
                count++;
            }
        }
        return count == 0 ? 0 : Math.round(sum / count * 10) / 10.0;
    }

    /** A user as another user (me) sees them. */
    static JSONObject profile(StandInServer server, JSONObject me, JSONObject user) throws Exception {
        int id = user.getInt("USER_ID");
        JSONObject myRating = find(server, "ratings", me.getInt("USER_ID"), "PLAYER", id);
        int rank = 1;
        synchronized (server.users) {
            for (JSONObject other : server.users.values()) {
                if (average(server, "PLAYER", other.getInt("USER_ID")) > average(server, "PLAYER", id)) rank++;
            }
        }
        JSONObject profile = new JSONObject();
        profile.put("USER_ID", id);
        profile.put("PLAYER_ID", id);
        profile.put("FULL_NAME", user.optString("FULL_NAME"));
        profile.put("IMAGE_URL", user.optString("IMAGE_URL"));
        profile.put("SKILLS", user.optString("SKILLS"));
        profile.put("AGE", user.optString("AGE"));
        profile.put("ADDRESS", user.optString("ADDRESS"));
        profile.put("MOBILE_NUMBER", user.optString("MOBILE_NUMBER"));
        profile.put("CD_RANK", String.valueOf(rank));
        profile.put("FOLLOWERS", String.valueOf(followers(server, "PLAYER", id)));
        profile.put("FOLLOWING", String.valueOf(following(server, id)));
        boolean self = id == me.getInt("USER_ID");
        profile.put("CAN_FOLLOW", !self && find(server, "follows", me.getInt("USER_ID"), "PLAYER", id) == null);
        profile.put("IS_FOLLOW", find(server, "follows", me.getInt("USER_ID"), "PLAYER", id) != null);
        profile.put("RATING", String.valueOf(average(server, "PLAYER", id)));
        profile.put("MY_RATING", myRating == null ? 0 : myRating.getDouble("RATING"));
        profile.put("CAN_RATE", !self && myRating == null);
        return profile;
    }

    static JSONObject teamPlayer(StandInServer server, int teamPlayerId) {
        for (JSONObject row : rows(server, "team_players")) {
            if (row.optInt("TEAM_PLAYER_ID") == teamPlayerId) return row;
        }
        return null;
    }

    static JSONObject myRow(StandInServer server, int teamId, int userId) {
        for (JSONObject row : rows(server, "team_players")) {
            if (row.optInt("TEAM_ID") == teamId && row.optInt("PLAYER_ID") == userId) return row;
        }
        return null;
    }

    static boolean isAdmin(StandInServer server, int teamId, int userId) {
        JSONObject row = myRow(server, teamId, userId);
        return row != null && "Accepted".equals(row.optString("STATUS")) && row.optInt("IS_ADMIN") == 1;
    }

    /**
     * A team as I (me) see it, with the app's flags: IS_JOINED (I'm in), IS_REQUEST_SENT (the team
     * invited me), IS_REQUEST_RECEIVED (the team has my request); TEAM_PLAYER_ID is my row's id.
     */
    static JSONObject teamOf(StandInServer server, JSONObject me, JSONObject team, JSONObject mine) throws Exception {
        int teamId = team.getInt("TEAM_ID");
        String status = mine == null ? "" : mine.optString("STATUS");
        JSONObject myRating = find(server, "ratings", me.getInt("USER_ID"), "TEAM", teamId);
        int matches = 0, won = 0, lost = 0;
        for (JSONObject match : rows(server, "matches")) {
            if (match.optInt("TEAM_A_ID") != teamId && match.optInt("TEAM_B_ID") != teamId) continue;
            matches++;
            if (match.has("WINNER_TEAM_ID")) {
                if (match.optInt("WINNER_TEAM_ID") == teamId) won++;
                else lost++;
            }
        }
        JSONObject row = new JSONObject();
        row.put("TEAM_ID", teamId);
        row.put("TEAM_NAME", team.optString("TEAM_NAME"));
        row.put("ADDRESS", team.optString("ADDRESS"));
        row.put("IMAGE_URL", team.optString("IMAGE_URL"));
        row.put("TEAM_PLAYER_ID", mine == null ? 0 : mine.getInt("TEAM_PLAYER_ID"));
        row.put("IS_JOINED", "Accepted".equals(status));
        row.put("IS_REQUEST_SENT", "Invited".equals(status));
        row.put("IS_REQUEST_RECEIVED", "Requested".equals(status));
        row.put("IS_ADMIN", isAdmin(server, teamId, me.getInt("USER_ID")));
        row.put("IS_TEAM_ADMIN", isAdmin(server, teamId, me.getInt("USER_ID")));
        row.put("RATTING", average(server, "TEAM", teamId));
        row.put("MY_RATING", myRating == null ? 0 : myRating.getDouble("RATING"));
        row.put("CAN_RATE", myRating == null);
        row.put("FOLLOWERS", followers(server, "TEAM", teamId));
        row.put("CAN_FOLLOW", find(server, "follows", me.getInt("USER_ID"), "TEAM", teamId) == null);
        row.put("MATCHES", matches);
        row.put("WINNER", won);
        row.put("RUNNER", lost);
        row.put("OPENFIRE_USERNAME", "");
        return row;
    }

    // ---- matches (match2's rows: matches, match_teams) as the match sheets read them ----

    /** A received request as the requests pages read it. */
    static JSONObject request(int id, String name, String sub, int supportId, String type, String message, String by, String image) throws Exception {
        return new JSONObject().put("REQUEST_ID", id).put("REQUEST_NAME", name).put("REQUEST_SUB_DATA", sub).put("REQUEST_SUPPORT_ID", supportId)
                .put("REQUEST_ITEM_TYPE", type).put("MESSAGE", message).put("REQUEST_BY", by).put("DATE_DIFF", "")
                .put("NOTIFICATION_LIST_ID", "").put("IMAGE_URL", image);
    }

    static JSONObject myInterest(StandInServer server, int matchId, int userId) {
        for (JSONObject row : rows(server, "match_interests")) {
            if (row.optInt("MATCH_ID") == matchId && row.optInt("USER_ID") == userId) return row;
        }
        return null;
    }

    static JSONObject matchTeam(StandInServer server, int matchTeamId) {
        for (JSONObject side : rows(server, "match_teams")) {
            if (side.optInt("MATCH_TEAM_ID") == matchTeamId) return side;
        }
        return null;
    }

    static JSONArray players(StandInServer server, int matchTeamId) {
        JSONObject side = matchTeam(server, matchTeamId);
        JSONArray players = side == null ? null : side.optJSONArray("PLAYERS");
        return players == null ? new JSONArray() : players;
    }

    static boolean holdsPlayer(JSONArray players, int userId) {
        for (int i = 0; i < players.length(); i++) {
            if (players.optInt(i) == userId) return true;
        }
        return false;
    }

    /** The match's creator may edit it while it is still to be played. */
    static JSONObject editable(StandInServer server, StandInServer.Call call) throws Exception {
        JSONObject me = MatchActions.signedIn(server, call);
        JSONObject match = MatchActions.match(server, call.body.optInt("MATCH_ID"));
        if (match.optInt("USER_ID") != me.getInt("USER_ID")) throw new StandInServer.Refusal(1, "Only the match's creator can edit it");
        if (!"Upcoming".equalsIgnoreCase(match.optString("STATUS", "Upcoming"))) throw new StandInServer.Refusal(1, "This match has started");
        return match;
    }

    /** One side of a match: the team, and its players as app rows. */
    static JSONObject side(StandInServer server, JSONObject me, int matchTeamId, int teamId) throws Exception {
        JSONObject side = new JSONObject();
        JSONArray ids = players(server, matchTeamId);
        side.put("IS_TEAM_PLAYER", holdsPlayer(ids, me.getInt("USER_ID")));
        side.put("POSITION_STATUS", matchTeamId != 0);
        JSONArray rows = new JSONArray();
        side.put("PLAYERS", rows);
        if (matchTeamId == 0) return side;
        JSONObject team = null;
        for (JSONObject row : rows(server, "teams")) {
            if (row.optInt("TEAM_ID") == teamId) team = row;
        }
        JSONObject matchTeam = matchTeam(server, matchTeamId);
        side.put("TEAM_ID", teamId);
        side.put("TEAM_NAME", team != null ? team.optString("TEAM_NAME") : matchTeam == null ? "" : matchTeam.optString("TEAM_NAME"));
        side.put("IMAGE_URL", team == null ? "" : team.optString("IMAGE_URL"));
        side.put("CREATED_BY", team == null ? "" : String.valueOf(team.optInt("USER_ID")));
        side.put("MATCH_TEAM_ID", matchTeamId);
        for (int i = 0; i < ids.length(); i++) {
            JSONObject user = server.users.get(ids.optInt(i));
            rows.put(new JSONObject().put("USER_ID", ids.optInt(i)).put("PLAYER_ID", ids.optInt(i)).put("FULL_NAME", user == null ? "" : user.optString("FULL_NAME"))
                    .put("IMAGE_URL", user == null ? "" : user.optString("IMAGE_URL")).put("SKILLS", user == null ? "" : user.optString("SKILLS"))
                    .put("IS_TEAM_OWNER", team != null && team.optInt("USER_ID") == ids.optInt(i)));
        }
        return side;
    }

    /** A match as I (me) see it: MATCH_DETAILS with both sides and what I may do. */
    static JSONObject matchItem(StandInServer server, JSONObject me, JSONObject match) throws Exception {
        int userId = me.getInt("USER_ID");
        JSONObject teamA = side(server, me, match.optInt("MATCH_TEAM_A_ID"), match.optInt("TEAM_A_ID"));
        JSONObject teamB = side(server, me, match.optInt("MATCH_TEAM_B_ID"), match.optInt("TEAM_B_ID"));
        int total = match.optInt("TOTAL_PLAYERS");
        int joined = teamA.getJSONArray("PLAYERS").length();
        boolean open = match.optInt("TEAM_B_ID") == 0;
        boolean upcoming = "Upcoming".equalsIgnoreCase(match.optString("STATUS", "Upcoming"));
        boolean playing = teamA.getBoolean("IS_TEAM_PLAYER") || teamB.getBoolean("IS_TEAM_PLAYER");
        boolean admin = match.optInt("USER_ID") == userId;
        int interest = 0;
        for (JSONObject side : rows(server, "match_teams")) {
            if (side.optInt("MATCH_ID") == match.optInt("MATCH_ID") && side.optInt("MATCH_TEAM_ID") != match.optInt("MATCH_TEAM_A_ID")
                    && side.optInt("MATCH_TEAM_ID") != match.optInt("MATCH_TEAM_B_ID")) interest++;
        }
        boolean teamAdmin = false;
        for (JSONObject row : rows(server, "team_players")) {
            if (row.optInt("PLAYER_ID") == userId && row.optInt("IS_ADMIN") == 1 && row.optInt("TEAM_ID") != match.optInt("TEAM_A_ID")) teamAdmin = true;
        }
        JSONObject details = new JSONObject();
        details.put("MATCH_ID", match.getInt("MATCH_ID"));
        details.put("TYPE", "Completed".equalsIgnoreCase(match.optString("STATUS")) ? "COMPLETED" : open ? "OPEN-MATCH" : "FIXED-MATCH");
        details.put("TITLE", teamA.optString("TEAM_NAME") + (open ? " - open match" : " vs " + teamB.optString("TEAM_NAME")));
        details.put("DATE", match.optString("MATCH_DATE"));
        details.put("TIME", match.optString("MATCH_TIME"));
        details.put("ADDRESS", match.optString("ADDRESS"));
        details.put("LATITUDE", match.optDouble("LATITUDE", 0));
        details.put("LONGITUDE", match.optDouble("LONGITUDE", 0));
        details.put("GROUND_ID", String.valueOf(match.optInt("GROUND_ID")));
        details.put("TOTAL_PLAYERS", total);
        details.put("AVAILABLE_PLAYERS", joined);
        details.put("REQUIRED_PLAYERS", Math.max(0, total - joined));
        details.put("INTEREST_COUNT", interest);
        details.put("CAN_SHOW_AVAILABLE_PLAYERS", true);
        details.put("CAN_CHAT", false);
        details.put("CAN_JOIN", upcoming && !playing && joined < total);
        details.put("CAN_EXIT", upcoming && playing && !admin);
        details.put("CAN_CHALLENGE", upcoming && open && !playing && teamAdmin);
        details.put("CANCEL_CHALLENGE", upcoming && myInterest(server, match.getInt("MATCH_ID"), userId) != null);
        details.put("CAN_EDIT", upcoming && admin);
        details.put("CANCEL_MATCH", upcoming);
        details.put("CAN_TOSS", false);
        details.put("IS_ADMIN", admin);
        details.put("IS_OTHER_ADMIN", false);
        details.put("MATCH_TEAM_ID", teamB.getBoolean("IS_TEAM_PLAYER") ? match.optInt("MATCH_TEAM_B_ID") : match.optInt("MATCH_TEAM_A_ID"));
        details.put("MATCH_TEAM_PLAYER_ID", playing ? details.getInt("MATCH_TEAM_ID") : 0);
        details.put("TEAM_A", teamA);
        details.put("TEAM_B", teamB);
        JSONObject score = new JSONObject().put("STATUS", "Live".equalsIgnoreCase(match.optString("STATUS"))).put("CURRENT_STATUS", match.optString("STATUS"));
        return new JSONObject().put("MATCH_DETAILS", details).put("SCORE_DETAILS", score);
    }
}

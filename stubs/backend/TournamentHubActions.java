// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

final class TournamentHubActions {
    private TournamentHubActions() {
    }

    static void register(StandInServer server) {
        // ---- join a tournament with my team: players, the entry, its payment ----
        server.register("Tournament/tournament-team-players", call -> {
            MatchActions.signedIn(server, call);
            String name = call.body.optString("PLAYER_NAME").trim().toLowerCase();
            JSONArray players = new JSONArray();
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            for (String id : call.body.optString("TEAM_ID").split(",")) {
                if (id.trim().isEmpty()) continue;
                for (JSONObject row : MatchActions.rows(server, "team_players", "TEAM_ID", Integer.parseInt(id.trim()))) {
                    if (!"Accepted".equals(row.optString("STATUS")) || !seen.add(row.getInt("PLAYER_ID"))) continue;
                    if (!row.optString("FULL_NAME").toLowerCase().contains(name)) continue;
                    players.put(MatchActions.playerJson(server, row.getInt("PLAYER_ID"), row.optString("FULL_NAME")).put("TEAM_ID", row.getInt("TEAM_ID")));
                }
            }
            return new JSONObject().put("PLAYERS", players);
        });
        server.register("Tournament/add-tournament-team-players", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            JSONObject team = call.body.optInt("TEAM_ID") != 0 ? MatchActions.team(server, call.body.optInt("TEAM_ID")) : null;
            String name = team != null ? team.getString("TEAM_NAME") : call.body.optString("TEAM_NAME").trim();
            if (name.isEmpty()) throw new StandInServer.Refusal(1, "Please enter the team name");
            JSONObject entry = join(server, user, tournament, team, name, call.body.optJSONArray("PLAYERS"), 0);
            // the app keeps the answer as the team id its payment step sends
            return entry.getInt("TEAM_ID");
        });
        server.register("Tournament/update-tournament-payment", call -> {
            MatchActions.signedIn(server, call);
            JSONObject entry = entry(server, call.body.optInt("TOURNAMENT_ID"), call.body.optInt("TEAM_ID"));
            entry.put("PAYMENT_STATUS", call.body.optString("PAYMENT_STATUS")).put("AMOUNT", call.body.optString("AMOUNT"));
            return new JSONObject();
        });
        server.register("Tournament/payment-cancel", call -> {
            MatchActions.signedIn(server, call);
            entry(server, call.body.optInt("TOURNAMENT_ID"), call.body.optInt("TEAM_ID")).put("PAYMENT_STATUS", call.body.optString("PAYMENT_STATUS"));
            return new JSONObject();
        });

        // the organiser password (PIN) is sent to the user's mobile; the stand-in keeps the text it would send
        server.register("Tournament/forget-password", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            if (!user.has("PIN")) throw new StandInServer.Refusal(1, "You have not created a password yet");
            server.table("sms").add(new JSONObject().put("MOBILE_NUMBER", user.optString("MOBILE_NUMBER"))
                    .put("MESSAGE", "Your tournament password is " + user.getString("PIN")));
            return new JSONObject();
        });

        // ---- the organiser adds a team (and its players) to a tournament ----
        server.register("Tournament/tournament-group-list", call -> {
            MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            JSONArray groups = new JSONArray();
            for (int i = 1; i <= tournament.optInt("NO_OF_GROUPS"); i++) {
                int inGroup = 0;
                for (JSONObject row : MatchActions.rows(server, "tournament_teams", "TOURNAMENT_ID", tournament.getInt("TOURNAMENT_ID"))) {
                    if (row.optInt("TOURNAMENT_GROUP_ID") == i) inGroup++;
                }
                groups.put(new JSONObject().put("TOURNAMENT_GROUP_ID", "" + i).put("NAME", "Group " + (char) ('A' + i - 1)).put("NO_OF_TEAMS", "" + inGroup));
            }
            return groups;
        });
        server.register("Tournament/add-tournament-team-details", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            if (tournament.optInt("USER_ID") != user.getInt("USER_ID")) throw new StandInServer.Refusal(1, "Only the organiser can add teams");
            JSONObject team = call.body.optInt("TEAM_ID") != 0 ? MatchActions.team(server, call.body.optInt("TEAM_ID")) : null;
            String name = team != null ? team.getString("TEAM_NAME") : call.body.optString("TEAM_NAME").trim();
            if (name.isEmpty()) throw new StandInServer.Refusal(1, "Select the team name to continue.");
            if (team == null) {
                team = new JSONObject().put("TEAM_ID", server.nextId("teams")).put("TEAM_NAME", name).put("ADDRESS", call.body.optString("ADDRESS"))
                        .put("LATITUDE", call.body.optDouble("LATITUDE", 0)).put("LONGITUDE", call.body.optDouble("LONGITUDE", 0))
                        .put("IMAGE_URL", "").put("USER_ID", user.getInt("USER_ID"));
                server.table("teams").add(team);
            }
            JSONObject entry = join(server, user, tournament, team, name, call.body.optJSONArray("PLAYERS"), call.body.optInt("TOURNAMENT_GROUP_ID"));
            // an organiser's entry has nothing to pay
            entry.put("PAYMENT_STATUS", "16");
            return new JSONObject().put("TEAM_ID", entry.getInt("TEAM_ID"));
        });

        // ---- the tournament home: a live match's latest score; the organiser drops a board member ----
        server.register("Tournament/get-live-tournament-match", call -> {
            JSONObject viewer = MatchActions.signedIn(server, call);
            synchronized (server.table("tournament_matches")) {
                for (JSONObject row : server.table("tournament_matches")) {
                    JSONObject details = row.optJSONObject("MATCH_DETAILS");
                    if (details != null && details.optString("MATCH_ID").equals(call.body.optString("MATCH_ID"))) return TournamentMatchActions.forViewer(server, row, viewer);
                }
            }
            throw new StandInServer.Refusal(1, "No such match");
        });
        server.register("Tournament/remove-tournament-board-member", call -> {
            JSONObject tournament = administered(server, call);
            JSONArray ids = call.body.optJSONArray("BOARD_MEMBER_ID");
            java.util.Set<Integer> gone = new java.util.HashSet<>();
            for (int i = 0; ids != null && i < ids.length(); i++) gone.add(ids.optInt(i));
            int removed = 0;
            for (JSONObject row : MatchActions.rows(server, "tournament_board_members", "TOURNAMENT_ID", tournament.getInt("TOURNAMENT_ID"))) {
                boolean named = gone.contains(row.optInt("BOARD_MEMBER_ID")) || gone.contains(row.optInt("USER_ID"));
                if (named && (call.body.optString("TYPE").isEmpty() || call.body.optString("TYPE").equalsIgnoreCase(row.optString("TYPE")))) {
                    server.table("tournament_board_members").remove(row);
                    removed++;
                }
            }
            if (removed == 0) throw new StandInServer.Refusal(1, "No such board member");
            return new JSONObject();
        });

        // ---- a completed tournament match: its two teams, their scores and the result ----
        server.register("Tournament/get-tournament-completed-match-details", call -> {
            MatchActions.signedIn(server, call);
            JSONObject match = null;
            for (JSONObject row : MatchActions.rows(server, "matches", "MATCH_ID", call.body.optInt("MATCH_ID"))) match = row;
            if (match == null) throw new StandInServer.Refusal(1, "No such match");
            if (!"Completed".equalsIgnoreCase(match.optString("STATUS"))) throw new StandInServer.Refusal(1, "This match is not completed yet");
            JSONObject teams = new JSONObject(), scores = new JSONObject();
            String result = match.optString("RESULT");
            for (String side : new String[]{"A", "B"}) {
                JSONObject team = MatchActions.team(server, match.optInt("TEAM_" + side + "_ID"));
                teams.put("TEAM_" + side, new JSONObject().put("TEAM_ID", "" + team.getInt("TEAM_ID")).put("TEAM_NAME", team.getString("TEAM_NAME"))
                        .put("IMAGE_URL", team.optString("IMAGE_URL")));
                scores.put("TEAM_" + side, new JSONObject().put("RUNS", "" + match.optInt("TEAM_" + side + "_RUNS"))
                        .put("WICKETS", "" + match.optInt("TEAM_" + side + "_WICKETS")).put("OVERS", "" + match.optString("TEAM_" + side + "_OVERS", "0"))
                        .put("RUN_STR", match.optInt("TEAM_" + side + "_RUNS") + "/" + match.optInt("TEAM_" + side + "_WICKETS")
                                + " (" + match.optString("TEAM_" + side + "_OVERS", "0") + " Ovs)"));
                if (result.isEmpty() && match.has("WINNER_TEAM_ID") && match.optInt("WINNER_TEAM_ID") == team.getInt("TEAM_ID")) {
                    result = team.getString("TEAM_NAME") + " won";
                }
            }
            if (result.isEmpty()) result = match.has("WINNER_TEAM_ID") && match.optInt("WINNER_TEAM_ID") == 0 ? "Match tied" : "No result";
            // a tie in a knock-out match may be settled by a super over
            scores.put("RESULT", result).put("CAN_SUPEROVER", "Match tied".equals(result));
            return new JSONObject().put("MATCH_DETAILS", teams.put("MATCH_ID", match.getInt("MATCH_ID"))).put("SCORE_DETAILS", scores);
        });

        // ---- sponsors of a tournament: add, rename, remove; their images ----
        server.register("Tournament/get-sponser-details", call -> {
            MatchActions.signedIn(server, call);
            JSONArray sponsors = new JSONArray();
            for (JSONObject row : MatchActions.rows(server, "sponsors", "TOURNAMENT_ID", call.body.optInt("TOURNAMENT_ID"))) {
                if ("1".equals(row.optString("STATUS"))) sponsors.put(row);
            }
            return sponsors;
        });
        server.register("Tournament/add-tournament-sponser", call -> {
            JSONObject tournament = administered(server, call);
            String title = call.body.optString("TITLE").trim();
            if (title.isEmpty()) throw new StandInServer.Refusal(1, "Enter the sponsor name");
            if (!call.body.optString("SPONSOR_ID").isEmpty()) {
                sponsor(server, call).put("TITLE", title);
                return new JSONObject();
            }
            JSONObject sponsor = new JSONObject().put("SPONSOR_ID", "" + server.nextId("sponsors")).put("TOURNAMENT_ID", tournament.getInt("TOURNAMENT_ID"))
                    .put("TITLE", title).put("STATUS", "1").put("IMAGE_URL", new JSONArray());
            server.table("sponsors").add(sponsor);
            return new JSONObject().put("SPONSOR_ID", sponsor.getString("SPONSOR_ID"));
        });
        server.register("Tournament/update-sponser-status", call -> {
            administered(server, call);
            sponsor(server, call).put("STATUS", "0");
            return new JSONObject();
        });
        server.register("Tournament/add-sponser-images", call -> {
            administered(server, call);
            JSONObject sponsor = sponsor(server, call);
            if (call.files.isEmpty()) throw new StandInServer.Refusal(1, "Select an image");
            for (String part : new java.util.TreeSet<>(call.files.keySet())) {
                int imageId = server.nextId("sponsor_images");
                sponsor.getJSONArray("IMAGE_URL").put(new JSONObject().put("IMAGE_ID", "" + imageId).put("IMAGE_URL", server.keep("sponsor/" + imageId + ".jpg", call.files.get(part))));
            }
            return new JSONObject();
        });
        server.register("Tournament/remove-sponsor-images", call -> {
            administered(server, call);
            JSONArray images = sponsor(server, call).getJSONArray("IMAGE_URL");
            for (int i = images.length() - 1; i >= 0; i--) {
                if (images.getJSONObject(i).optString("IMAGE_ID").equals(call.body.optString("SPONSOR_IMAGE_ID"))) images.remove(i);
            }
            return new JSONObject();
        });
    }

    static JSONObject entry(StandInServer server, int tournamentId, int teamId) throws StandInServer.Refusal {
        for (JSONObject row : MatchActions.rows(server, "tournament_teams", "TOURNAMENT_ID", tournamentId)) {
            if (row.optInt("TEAM_ID") == teamId) return row;
        }
        throw new StandInServer.Refusal(1, "This team has not joined the tournament");
    }

    /** A team's entry in a tournament with the players it brings (ids as sent: numbers or {PLAYER_ID}). */
    static JSONObject join(StandInServer server, JSONObject user, JSONObject tournament, JSONObject team, String name, JSONArray players, int groupId)
            throws Exception {
        int tournamentId = tournament.getInt("TOURNAMENT_ID");
        java.util.List<JSONObject> joined = MatchActions.rows(server, "tournament_teams", "TOURNAMENT_ID", tournamentId);
        if (tournament.optBoolean("TOURNAMENT_CANCELED")) throw new StandInServer.Refusal(1, "This tournament is cancelled");
        if (tournament.optInt("NO_OF_TEAMS") > 0 && joined.size() >= tournament.optInt("NO_OF_TEAMS")) {
            throw new StandInServer.Refusal(1, "This tournament already fixed");
        }
        for (JSONObject row : joined) {
            if (team != null && row.optInt("TEAM_ID") == team.getInt("TEAM_ID")) throw new StandInServer.Refusal(1, "You already joined this tournament");
            if (row.optString("TEAM_NAME").equalsIgnoreCase(name)) throw new StandInServer.Refusal(1, "A team of this name has joined already");
        }
        int perTeam = tournament.optInt("PLAYERS_PER_TEAM");
        if (players == null || players.length() == 0) throw new StandInServer.Refusal(1, "Select the players of your team");
        if (perTeam > 0 && players.length() > perTeam + 5) throw new StandInServer.Refusal(1, "Maximum " + (perTeam + 5) + " players only.");
        if (team == null) {
            team = new JSONObject().put("TEAM_ID", server.nextId("teams")).put("TEAM_NAME", name).put("ADDRESS", "").put("LATITUDE", 0)
                    .put("LONGITUDE", 0).put("IMAGE_URL", "").put("USER_ID", user.getInt("USER_ID"));
            server.table("teams").add(team);
            MatchActions.addPlayer(server, team.getInt("TEAM_ID"), user, "Accepted", true);
        }
        JSONObject entry = new JSONObject();
        entry.put("TOURNAMENT_TEAM_ID", server.nextId("tournament_teams"));
        entry.put("TOURNAMENT_ID", tournamentId);
        entry.put("TEAM_ID", team.getInt("TEAM_ID"));
        entry.put("TEAM_NAME", team.getString("TEAM_NAME"));
        entry.put("IMAGE_URL", team.optString("IMAGE_URL"));
        entry.put("TOURNAMENT_GROUP_ID", groupId).put("GROUP_NAME", groupId == 0 ? "" : TournamentMatchActions.groupName(tournament, groupId));
        entry.put("PAYMENT_STATUS", "0");
        entry.put("AMOUNT", tournament.optString("ENTRANCE_FEE", "0"));
        entry.put("USER_ID", user.getInt("USER_ID"));
        server.table("tournament_teams").add(entry);
        for (int i = 0; i < players.length(); i++) {
            Object sent = players.get(i);
            int playerId = sent instanceof JSONObject ? ((JSONObject) sent).optInt("PLAYER_ID") : players.optInt(i);
            JSONObject player = MatchActions.playerJson(server, playerId, "");
            server.table("tournament_team_players").add(new JSONObject().put("TOURNAMENT_ID", tournamentId).put("TEAM_ID", team.getInt("TEAM_ID"))
                    .put("PLAYER_ID", playerId).put("FULL_NAME", player.optString("FULL_NAME")).put("IMAGE_URL", player.optString("IMAGE_URL"))
                    .put("SKILLS", player.optString("SKILLS")));
        }
        return entry;
    }

    /** The tournament of the call, when the caller organises it. */
    static JSONObject administered(StandInServer server, StandInServer.Call call) throws Exception {
        JSONObject user = MatchActions.signedIn(server, call);
        JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
        if (tournament.optInt("USER_ID") != user.getInt("USER_ID")) throw new StandInServer.Refusal(1, "Only the organiser can change this");
        return tournament;
    }

    static JSONObject sponsor(StandInServer server, StandInServer.Call call) throws StandInServer.Refusal {
        for (JSONObject row : MatchActions.rows(server, "sponsors", "TOURNAMENT_ID", call.body.optInt("TOURNAMENT_ID"))) {
            if (row.optString("SPONSOR_ID").equals(call.body.optString("SPONSOR_ID")) && "1".equals(row.optString("STATUS"))) return row;
        }
        throw new StandInServer.Refusal(1, "No such sponsor");
    }
}

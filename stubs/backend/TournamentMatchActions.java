// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
// Tournament matches: the knock-out bracket of a tournament's joined teams, the matches the
// organiser schedules in it (rows of matches with TOURNAMENT_ID and LEVEL), and a drawn match
// settled by the organiser. The bracket is worked out from those rows on every call, so a winner
// moves on to the next level as soon as its match has one.
package backend;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class TournamentMatchActions {
    private TournamentMatchActions() {
    }

    static final String[] ROUNDS = {"R-1", "Q-FINAL", "S-FINAL", "FINAL"};

    static void register(StandInServer server) {
        server.register("Tournament/view-tournament-fixtures", call -> {
            MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentHubActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            int levels = levels(tournament);
            JSONObject matches = new JSONObject();
            JSONArray[] bracket = bracket(server, tournament);
            for (int level = 1; level <= levels; level++) {
                matches.put(level == 1 ? "ENTRY_LEVEL" : ROUNDS[ROUNDS.length - levels + level - 1], bracket[level - 1]);
            }
            return new JSONObject().put("TOTAL_LEVEL", levels).put("START_DATE", tournament.optString("START_DATE"))
                    .put("END_DATE", tournament.optString("END_DATE")).put("MATCHES", matches);
        });
        server.register("Tournament/create-tournament-match", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentHubActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            if (tournament.optInt("USER_ID") != user.getInt("USER_ID")) throw new StandInServer.Refusal(1, "Only the organiser can schedule matches");
            JSONArray teams = call.body.optJSONArray("TEAM_ID");
            if (teams == null || teams.length() != 2 || teams.optInt(0) == 0 || teams.optInt(1) == 0) throw new StandInServer.Refusal(1, "Choose both teams");
            if (teams.optInt(0) == teams.optInt(1)) throw new StandInServer.Refusal(1, "Choose two different teams");
            if (call.body.optString("MATCH_DATE").isEmpty()) throw new StandInServer.Refusal(1, "Choose the match date");
            if (call.body.optInt("GROUND_ID") == 0) throw new StandInServer.Refusal(1, "Choose the location");
            int tournamentId = tournament.getInt("TOURNAMENT_ID");
            JSONObject match = new JSONObject();
            match.put("MATCH_ID", server.nextId("matches")).put("MATCH_TYPE", "TOURNAMENT").put("TOURNAMENT_ID", tournamentId);
            match.put("LEVEL", call.body.optString("MATCH_LEVEL")).put("MATCH_DATE", call.body.optString("MATCH_DATE"));
            match.put("MATCH_TIME", call.body.optString("MATCH_TIME")).put("GROUND_ID", call.body.optInt("GROUND_ID"));
            JSONObject ground = TournamentActions.ground(server, call.body.optInt("GROUND_ID"));
            match.put("ADDRESS", ground == null ? "" : ground.optString("ADDRESS"));
            match.put("LATITUDE", ground == null ? 0 : ground.optDouble("LATITUDE", 0)).put("LONGITUDE", ground == null ? 0 : ground.optDouble("LONGITUDE", 0));
            match.put("SCORER", call.body.optInt("SCORER", user.getInt("USER_ID"))).put("USER_ID", user.getInt("USER_ID"));
            match.put("BALL_TYPE", tournament.optString("BALL_TYPE")).put("OVERS", tournament.optInt("NO_OF_OVERS"));
            match.put("TOTAL_PLAYERS", tournament.optInt("PLAYERS_PER_TEAM")).put("STATUS", "Upcoming");
            if (call.body.optInt("ABANDONED_MATCH_ID") != 0) match.put("REMATCH_OF", call.body.optInt("ABANDONED_MATCH_ID"));
            String[] sides = {"A", "B"};
            JSONObject[] entries = new JSONObject[2];
            for (int s = 0; s < 2; s++) entries[s] = TournamentHubActions.entry(server, tournamentId, teams.getInt(s));
            server.table("matches").add(match);
            for (int s = 0; s < 2; s++) {
                JSONArray players = new JSONArray();
                for (JSONObject p : MatchActions.rows(server, "tournament_team_players", "TEAM_ID", entries[s].getInt("TEAM_ID"))) {
                    if (p.optInt("TOURNAMENT_ID") == tournamentId) players.put(p.getInt("PLAYER_ID"));
                }
                JSONObject side = MatchActions.addMatchTeam(server, match, MatchActions.team(server, entries[s].getInt("TEAM_ID")), players);
                match.put("TEAM_" + sides[s] + "_ID", entries[s].getInt("TEAM_ID")).put("MATCH_TEAM_" + sides[s] + "_ID", side.getInt("MATCH_TEAM_ID"));
            }
            server.table("tournament_matches").add(new JSONObject().put("MATCH_DETAILS", new JSONObject().put("MATCH_ID", "" + match.getInt("MATCH_ID"))
                    .put("TOURNAMENT_ID", "" + tournamentId).put("TEAM_A_NAME", entries[0].optString("TEAM_NAME")).put("TEAM_B_NAME", entries[1].optString("TEAM_NAME"))
                    .put("DATE", match.getString("MATCH_DATE")).put("TIME", match.getString("MATCH_TIME")).put("ADDRESS", match.getString("ADDRESS")))
                    .put("SCORE_DETAILS", new JSONObject()));
            return new JSONObject().put("MATCH_ID", match.getInt("MATCH_ID"));
        });
        server.register("Match/get-tournament-match-teams", call -> {
            MatchActions.signedIn(server, call);
            JSONObject match = MatchActions.match(server, call.body.optInt("MATCH_ID"));
            JSONObject tournament = TournamentHubActions.tournament(server, match.optInt("TOURNAMENT_ID"));
            JSONObject[] sides = ScoringActions.sides(server, match.getInt("MATCH_ID"));
            int number = 0;
            for (JSONObject m : TournamentActions.matches(server, tournament.getInt("TOURNAMENT_ID"), null)) {
                if (m.getInt("MATCH_ID") <= match.getInt("MATCH_ID")) number++;
            }
            int levels = levels(tournament), level = Integer.parseInt(("0" + match.optString("LEVEL")).replaceAll("\\D", ""));
            String round = level <= 1 ? "ENTRY_LEVEL" : ROUNDS[Math.max(0, ROUNDS.length - levels + level - 1)];
            // the sheet counts down to "yyyy-MM-dd hh:mm aa"; the schedule dialog sent dd-MM-yyyy and HH:mm
            String[] d = match.optString("MATCH_DATE").split("-");
            String date = d.length == 3 && d[0].length() == 2 ? d[2] + "-" + d[1] + "-" + d[0] : match.optString("MATCH_DATE");
            String time = match.optString("MATCH_TIME");
            try {
                time = new java.text.SimpleDateFormat("hh:mm aa", java.util.Locale.US).format(new java.text.SimpleDateFormat("H:m").parse(time));
            } catch (java.text.ParseException e) {
                // kept as sent
            }
            return new JSONObject().put("TEAM_A", ScoringActions.teamHead(sides[0])).put("TEAM_B", ScoringActions.teamHead(sides[1]))
                    .put("MATCH_NUMBER", "Match " + number).put("NAME", tournament.optString("NAME")).put("MATCH_DATE", date)
                    .put("MATCH_TIME", time).put("MATCH_LEVEL", round);
        });
        server.register("Tournament/change-tournament-match-status", call -> {
            JSONObject tournament = TournamentHubActions.administered(server, call);
            JSONObject match = MatchActions.match(server, call.body.optInt("MATCH_ID"));
            if (match.optInt("TOURNAMENT_ID") != tournament.getInt("TOURNAMENT_ID")) throw new StandInServer.Refusal(1, "No such match in this tournament");
            if (!"Completed".equalsIgnoreCase(match.optString("STATUS")) || !match.has("WINNER_TEAM_ID") || match.optInt("WINNER_TEAM_ID") != 0) {
                throw new StandInServer.Refusal(1, "This match is not a draw");
            }
            int winner = call.body.optInt("WINNER");
            if (winner == 0 || (winner != match.optInt("TEAM_A_ID") && winner != match.optInt("TEAM_B_ID"))) throw new StandInServer.Refusal(1, "Choose Team");
            match.put("WINNER_TEAM_ID", winner).put("RESULT", MatchActions.team(server, winner).getString("TEAM_NAME") + " won");
            return new JSONObject();
        });
    }

    /** Levels of the knock-out: the entry level and the rounds after it, down to the final. */
    static int levels(JSONObject tournament) {
        int levels = 1;
        while ((1 << levels) < tournament.optInt("NO_OF_TEAMS")) levels++;
        return levels;
    }

    /** Each level's matches: entry teams paired in the order they joined, then the winners. */
    static JSONArray[] bracket(StandInServer server, JSONObject tournament) throws Exception {
        int tournamentId = tournament.getInt("TOURNAMENT_ID");
        int levels = levels(tournament);
        JSONArray[] rounds = new JSONArray[levels];
        JSONObject[] slots = new JSONObject[1 << levels];
        int n = 0;
        for (JSONObject entry : TournamentActions.joinedTeams(server, tournamentId)) {
            if (!"18".equals(entry.optString("PAYMENT_STATUS")) && n < slots.length) slots[n++] = entry;
        }
        for (int level = 1; level <= levels; level++) {
            rounds[level - 1] = new JSONArray();
            JSONObject[] winners = new JSONObject[slots.length / 2];
            for (int k = 0; k < slots.length / 2; k++) {
                JSONObject a = slots[2 * k], b = slots[2 * k + 1];
                JSONObject fixture = new JSONObject().put("LEVEL", "LEVEL_" + level);
                JSONArray teams = new JSONArray();
                for (JSONObject t : new JSONObject[]{a, b}) {
                    if (t != null) teams.put(new JSONObject().put("TEAM_ID", t.getInt("TEAM_ID")).put("TEAM_NAME", t.getString("TEAM_NAME"))
                            .put("TEAM_IMAGE_URL", t.optString("IMAGE_URL")));
                }
                fixture.put("TEAMS", teams);
                JSONObject match = a == null || b == null ? null : scheduled(server, tournamentId, level, a.getInt("TEAM_ID"), b.getInt("TEAM_ID"));
                fixture.put("MATCH_SCHEDULED", match == null ? "false" : "true");
                if (match != null) {
                    String status = status(match);
                    fixture.put("MATCH_ID", match.getInt("MATCH_ID")).put("TIME", match.optString("MATCH_TIME")).put("DATE", match.optString("MATCH_DATE"));
                    fixture.put("GROUND_ID", "" + match.optInt("GROUND_ID")).put("USER_ID", match.optInt("USER_ID")).put("SCORER", "" + match.optInt("SCORER"));
                    fixture.put("ADDRESS", match.optString("ADDRESS")).put("MATCH_STATUS", status);
                    if (status.equals("COMPLETED") || status.equals("DRAW")) {
                        JSONObject first = match.optInt("TEAM_A_ID") == a.getInt("TEAM_ID") ? a : b;
                        boolean aIsA = first == a;
                        fixture.put("TEAM_A_SCORE", score(match, aIsA ? "A" : "B")).put("TEAM_B_SCORE", score(match, aIsA ? "B" : "A"));
                        fixture.put("MATCH_DESCRIPTION", match.optString("RESULT", status.equals("DRAW") ? "Match tied" : ""));
                        int winner = match.optInt("WINNER_TEAM_ID");
                        if (winner != 0) winners[k] = winner == a.getInt("TEAM_ID") ? a : b;
                    }
                }
                rounds[level - 1].put(fixture);
            }
            slots = winners;
        }
        return rounds;
    }

    /** The latest match of the pair at the level (a re-match follows an abandoned one). */
    static JSONObject scheduled(StandInServer server, int tournamentId, int level, int teamA, int teamB) {
        JSONObject found = null;
        List<JSONObject> rows = TournamentActions.matches(server, tournamentId, null);
        for (JSONObject m : rows) {
            int a = m.optInt("TEAM_A_ID"), b = m.optInt("TEAM_B_ID");
            if (m.optString("LEVEL").equals("LEVEL_" + level) && ((a == teamA && b == teamB) || (a == teamB && b == teamA))) found = m;
        }
        return found;
    }

    static String status(JSONObject match) {
        String status = match.optString("STATUS");
        if (status.equalsIgnoreCase("Completed")) return match.has("WINNER_TEAM_ID") && match.optInt("WINNER_TEAM_ID") == 0 ? "DRAW" : "COMPLETED";
        return status.toUpperCase();
    }

    static String score(JSONObject match, String side) {
        return match.optInt("TEAM_" + side + "_RUNS") + "/" + match.optInt("TEAM_" + side + "_WICKETS") + " (" + match.optString("TEAM_" + side + "_OVERS", "0") + ")";
    }
}

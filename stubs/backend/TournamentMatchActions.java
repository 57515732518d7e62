// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
// Tournament matches: the knock-out bracket of a tournament's joined teams, the matches the
// organiser schedules in it (rows of matches with TOURNAMENT_ID and LEVEL), and a drawn match
// settled by the organiser. The bracket is worked out from those rows on every call, so a winner
// moves on to the next level as soon as its match has one. Also the toss sheet's teams, a match
// team's substitutes, the leader boards (played back from the scorer's record) and the awards.
package backend;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class TournamentMatchActions {
    private TournamentMatchActions() {
    }

    static final String[] ROUNDS = {"R-1", "Q-FINAL", "S-FINAL", "FINAL"};

    static void register(StandInServer server) {
        registerFixtureEdits(server);
        server.register("Tournament/view-tournament-fixtures", call -> {
            MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            int levels = levels(tournament);
            JSONObject matches = new JSONObject();
            JSONArray[] bracket = bracket(server, tournament);
            for (int level = 1; level <= levels; level++) {
                matches.put(level == 1 ? "ENTRY_LEVEL" : ROUNDS[Math.max(0, ROUNDS.length - levels + level - 1)], bracket[level - 1]);
            }
            return new JSONObject().put("TOTAL_LEVEL", levels).put("START_DATE", tournament.optString("START_DATE"))
                    .put("END_DATE", tournament.optString("END_DATE")).put("MATCHES", matches);
        });
        // a league: each group's teams play each other once; the knock-out after it shows its final until the groups are done
        server.register("Tournament/get-league-tournament-fixtures", call -> {
            MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            int tournamentId = tournament.getInt("TOURNAMENT_ID"), joined = 0;
            JSONArray groups = new JSONArray();
            boolean done = true;
            for (int g = 1; g <= tournament.optInt("NO_OF_GROUPS"); g++) {
                List<JSONObject> teams = new java.util.ArrayList<>();
                for (JSONObject entry : TournamentActions.joinedTeams(server, tournamentId)) {
                    if (entry.optInt("TOURNAMENT_GROUP_ID") == g && !"18".equals(entry.optString("PAYMENT_STATUS"))) teams.add(entry);
                }
                joined += teams.size();
                JSONArray matches = new JSONArray();
                for (int i = 0; i < teams.size(); i++) {
                    for (int j = i + 1; j < teams.size(); j++) {
                        JSONObject fixture = leagueFixture(server, tournamentId, scheduled(server, tournamentId, 1, teams.get(i).getInt("TEAM_ID"),
                                teams.get(j).getInt("TEAM_ID")), teams.get(i), teams.get(j));
                        done &= fixture.has("TEAM_A_SCORE");
                        matches.put(fixture);
                    }
                }
                groups.put(new JSONObject().put("TOURNAMENT_GROUP_ID", g).put("NAME", groupName(tournament, g)).put("NO_OF_TEAMS", teams.size())
                        .put("MATCHES", matches));
            }
            return new JSONObject().put("GROUPS", groups).put("KNOCKOUT", knockout(server, tournament, null)).put("NO_OF_GROUPS", tournament.optInt("NO_OF_GROUPS"))
                    .put("NO_OF_TEAMS", joined).put("IS_BUTTON", "false").put("IS_KNOCKOUT_TEAMS", "true")
                    .put("IS_GROUP_MATCHES_COMPLETED", String.valueOf(done && joined > 1));
        });
        // a custom tournament (and one that names no fixture type, which the hub's fixtures link opens as custom): the league
        // matches the organiser has scheduled, then the open slots up to its number of matches (none named: one for each pair of joined teams)
        server.register("Tournament/get-custom-tournament-fixtures-new", call -> {
            MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            int tournamentId = tournament.getInt("TOURNAMENT_ID");
            JSONArray league = new JSONArray();
            boolean done = true;
            for (JSONObject match : TournamentActions.matches(server, tournamentId, null)) {
                if (!"LEVEL_1".equals(match.optString("LEVEL"))) continue;
                JSONObject fixture = leagueFixture(server, tournamentId, match, TournamentHubActions.entry(server, tournamentId, match.optInt("TEAM_A_ID")),
                        TournamentHubActions.entry(server, tournamentId, match.optInt("TEAM_B_ID")));
                done &= fixture.has("TEAM_A_SCORE");
                league.put(fixture);
            }
            int joined = TournamentActions.joinedTeams(server, tournamentId).size();
            while (league.length() < (tournament.optInt("NO_OF_MATCHES") > 0 ? tournament.optInt("NO_OF_MATCHES") : joined * (joined - 1) / 2)) {
                league.put(new JSONObject().put("MATCH_SCHEDULED", false).put("LEVEL", "LEVEL_1").put("TEAMS", new JSONArray()));
                done = false;
            }
            JSONArray names = new JSONArray();
            JSONObject knockout = knockout(server, tournament, names);
            int next = 2;
            for (JSONObject round : MatchActions.rows(server, "knockout_rounds", "TOURNAMENT_ID", tournamentId)) next = Math.max(next, round.getInt("KNOCKOUT_LEVEL") + 1);
            JSONObject data = names.length() == 0 ? new JSONObject() : new JSONObject().put("KNOCKOUT", knockout).put("KNOCKOUT_LEVEL_NAME", names);
            return data.put("LEAGUE_FIXTURES", league).put("START_DATE", tournament.optString("START_DATE"))
                    .put("END_DATE", tournament.optString("END_DATE")).put("NO_OF_GROUPS", tournament.optInt("NO_OF_GROUPS"))
                    .put("NO_OF_TEAMS", TournamentActions.joinedTeams(server, tournamentId).size()).put("IS_BUTTON", "false")
                    .put("IS_KNOCKOUT_TEAMS", "true").put("IS_GROUP_MATCHES_COMPLETED", String.valueOf(done && league.length() > 0))
                    .put("TOURNAMENT_NEXT_LEVEL", next);
        });
        server.register("Tournament/create-tournament-match", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            if (tournament.optInt("USER_ID") != user.getInt("USER_ID")) throw new StandInServer.Refusal(1, "Only the organiser can schedule matches");
            JSONArray teams = call.body.optJSONArray("TEAM_ID");
            if (teams == null || teams.length() != 2 || teams.optInt(0) == 0 || teams.optInt(1) == 0) throw new StandInServer.Refusal(1, "Choose both teams");
            if (teams.optInt(0) == teams.optInt(1)) throw new StandInServer.Refusal(1, "Choose two different teams");
            String date = TournamentActions.date(call.body.optString("MATCH_DATE"));
            if (date.isEmpty()) throw new StandInServer.Refusal(1, "Choose the match date");
            if (call.body.optInt("GROUND_ID") == 0) throw new StandInServer.Refusal(1, "Choose the location");
            int tournamentId = tournament.getInt("TOURNAMENT_ID");
            JSONObject match = new JSONObject();
            match.put("MATCH_ID", server.nextId("matches")).put("MATCH_TYPE", "TOURNAMENT").put("TOURNAMENT_ID", tournamentId);
            match.put("LEVEL", call.body.optString("MATCH_LEVEL")).put("MATCH_DATE", convert(date, "yyyy-MM-dd", "yyyy/M/d"));
            match.put("MATCH_TIME", convert(call.body.optString("MATCH_TIME"), "H:m", "h:mm a")).put("GROUND_ID", call.body.optInt("GROUND_ID"));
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
            server.table("tournament_matches").add(new JSONObject().put("MATCH_DETAILS", details(server, match, new JSONObject()))
                    .put("SCORE_DETAILS", new JSONObject()));
            return new JSONObject().put("MATCH_ID", match.getInt("MATCH_ID"));
        });
        server.register("Tournament/rescheduling-tournament-matches", call -> {
            JSONObject tournament = TournamentHubActions.administered(server, call);
            JSONObject match = MatchActions.match(server, call.body.optInt("MATCH_ID"));
            if (match.optInt("TOURNAMENT_ID") != tournament.getInt("TOURNAMENT_ID")) throw new StandInServer.Refusal(1, "No such match in this tournament");
            if (!"Upcoming".equalsIgnoreCase(match.optString("STATUS"))) throw new StandInServer.Refusal(1, "Only an upcoming match can be rescheduled");
            String date = TournamentActions.date(call.body.optString("MATCH_DATE"));
            if (date.isEmpty()) throw new StandInServer.Refusal(1, "Choose the match date");
            JSONObject ground = TournamentActions.ground(server, call.body.optInt("GROUND_ID"));
            if (ground == null) throw new StandInServer.Refusal(1, "Choose the location");
            match.put("MATCH_DATE", convert(date, "yyyy-MM-dd", "yyyy/M/d")).put("MATCH_TIME", convert(call.body.optString("MATCH_TIME"), "H:m", "h:mm a"));
            match.put("GROUND_ID", ground.getInt("GROUND_ID"));
            match.put("ADDRESS", ground.optString("ADDRESS")).put("LATITUDE", ground.optDouble("LATITUDE", 0)).put("LONGITUDE", ground.optDouble("LONGITUDE", 0));
            if (call.body.optInt("SCORER") != 0) match.put("SCORER", call.body.optInt("SCORER"));
            sync(server, match);
            return new JSONObject().put("MATCH_ID", match.getInt("MATCH_ID"));
        });
        // ---- the playing side of a match team: the players left out are its substitutes ----
        server.register("MatchScore/update-match-team-substitute-player", call -> {
            MatchActions.signedIn(server, call);
            JSONArray sent = call.body.optJSONArray("MATCH_TEAM_PLAYER_ID");
            JSONObject side = null;
            JSONArray substitutes = new JSONArray();
            for (int i = 0; sent != null && i < sent.length(); i++) {
                // MATCH_TEAM_PLAYER_ID is MATCH_TEAM_ID * 1000 + the player's place in the side (ScoringActions.sides)
                int id = sent.optInt(i);
                JSONObject row = ScoringActions.row(server, "match_teams", "MATCH_TEAM_ID", id / 1000);
                JSONArray players = row == null ? null : row.optJSONArray("PLAYERS");
                if (players == null || id % 1000 < 1 || id % 1000 > players.length()) throw new StandInServer.Refusal(1, "No such player in this match");
                if (side != null && side != row) throw new StandInServer.Refusal(1, "Choose the players of one team");
                side = row;
                substitutes.put(players.getInt(id % 1000 - 1));
            }
            if (side != null) side.put("SUBSTITUTES", substitutes);
            return new JSONObject();
        });
        // the scorers a match may be given: the organiser and the tournament's SCORER board members
        server.register("Tournament/get-tournament-board-members", call -> {
            MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            JSONArray scorers = new JSONArray();
            JSONObject organiser = server.users.get(tournament.optInt("USER_ID"));
            if (organiser != null) scorers.put(new JSONObject().put("USER_ID", organiser.getInt("USER_ID")).put("FULL_NAME", organiser.optString("FULL_NAME"))
                    .put("IMAGE_URL", organiser.optString("IMAGE_URL")));
            JSONArray members = TournamentActions.members(server, tournament.getInt("TOURNAMENT_ID"), "SCORER");
            for (int i = 0; i < members.length(); i++) {
                if (members.getJSONObject(i).getInt("USER_ID") != tournament.optInt("USER_ID")) scorers.put(members.getJSONObject(i));
            }
            return scorers;
        });
        server.register("Tournament/get-table-fixture-details", call -> {
            MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            JSONObject data = new JSONObject().put("START_DATE", tournament.optString("START_DATE")).put("END_DATE", tournament.optString("END_DATE"));
            if (call.body.optInt("MATCH_ID") != 0) {
                JSONObject match = MatchActions.match(server, call.body.optInt("MATCH_ID"));
                JSONObject scorer = server.users.get(match.optInt("SCORER"));
                data.put("MATCH_DETAILS", new JSONObject().put("MATCH_STATUS", status(match)).put("TIME", apiTime(match))
                        .put("DATE", apiDate(match)).put("ADDRESS", match.optString("ADDRESS")).put("GROUND_ID", "" + match.optInt("GROUND_ID"))
                        .put("SCORER", match.optInt("SCORER")).put("SCORER_NAME", scorer == null ? "" : scorer.optString("FULL_NAME"))
                        .put("TEAMS", new JSONArray().put(fixtureTeam(server, tournament, match.optInt("TEAM_A_ID"))).put(fixtureTeam(server, tournament, match.optInt("TEAM_B_ID")))));
            } else {
                data.put("TEAMS", new JSONArray().put(fixtureTeam(server, tournament, call.body.optInt("TEAM_A"))).put(fixtureTeam(server, tournament, call.body.optInt("TEAM_B"))));
            }
            return data;
        });
        server.register("Match/get-tournament-match-teams", call -> {
            MatchActions.signedIn(server, call);
            JSONObject match = MatchActions.match(server, call.body.optInt("MATCH_ID"));
            // a quick match's toss (TOURNAMENT_ID 0) is of no tournament: its own teams, no round
            JSONObject tournament = match.optInt("TOURNAMENT_ID") == 0 ? new JSONObject().put("TOURNAMENT_ID", 0)
                    : TournamentActions.tournament(server, match.optInt("TOURNAMENT_ID"));
            JSONObject[] sides = ScoringActions.sides(server, match.getInt("MATCH_ID"));
            int number = matchNo(server, match);
            int levels = levels(tournament), level = Integer.parseInt(("0" + match.optString("LEVEL")).replaceAll("\\D", ""));
            String round = level <= 1 ? "ENTRY_LEVEL" : ROUNDS[Math.max(0, ROUNDS.length - levels + level - 1)];
            // the sheet counts down to "yyyy-MM-dd hh:mm aa"
            String date = apiDate(match), time = convert(match.optString("MATCH_TIME"), "h:mm a", "hh:mm aa");
            return new JSONObject().put("TEAM_A", ScoringActions.teamHead(sides[0])).put("TEAM_B", ScoringActions.teamHead(sides[1]))
                    .put("MATCH_NUMBER", "Match " + number).put("NAME", tournament.optString("NAME")).put("MATCH_DATE", date)
                    .put("MATCH_TIME", time).put("MATCH_LEVEL", round);
        });
        // ---- leader board: the most valuable players of a match or of the tournament's matches ----
        server.register("MVP/get-tournament-MVP", call -> {
            MatchActions.signedIn(server, call);
            return mvp(server, TournamentActions.matches(server, call.body.optInt("TOURNAMENT_ID"), null), call.body.optInt("TEAM_ID"));
        });
        server.register("MVP/get-match-MVP", call -> {
            MatchActions.signedIn(server, call);
            return mvp(server, java.util.Collections.singletonList(MatchActions.match(server, call.body.optInt("MATCH_ID"))), 0);
        });
        server.register("Tournament/get-tournament-statistics", call -> {
            MatchActions.signedIn(server, call);
            java.util.Map<Integer, JSONObject> rows = new java.util.LinkedHashMap<>();
            for (JSONObject match : TournamentActions.matches(server, call.body.optInt("TOURNAMENT_ID"), null)) {
                JSONObject score = ScoringActions.row(server, "match_scores", "MATCH_ID", match.getInt("MATCH_ID"));
                if (score == null || !score.has("TOSS_WON")) continue;
                for (ScoringActions.Innings inn : ScoringActions.play(server, match.getInt("MATCH_ID")).innings) {
                    for (ScoringActions.Batter bat : inn.batters.values()) {
                        JSONObject row = player(rows, inn.batting, bat.playerId);
                        if (row != null) row.put("RUNS", row.optInt("RUNS") + bat.runs).put("4S", row.optInt("4S") + bat.fours).put("6S", row.optInt("6S") + bat.sixes);
                    }
                }
            }
            JSONObject data = new JSONObject();
            for (String[] kind : new String[][]{{"SIX", "6S", "NO_OF_SIXES", "SIX_DETAILS"}, {"FOUR", "4S", "NO_OF_FOURS", "FOUR_DETAILS"}}) {
                List<JSONObject> list = new java.util.ArrayList<>();
                int total = 0;
                for (JSONObject row : rows.values()) {
                    if (row.optInt(kind[1]) == 0 || (call.body.optInt("TEAM_ID") != 0 && row.optInt("TEAM_ID") != call.body.optInt("TEAM_ID"))) continue;
                    list.add(row);
                    total += row.optInt(kind[1]);
                }
                list.sort((a, b) -> b.optInt(kind[1]) - a.optInt(kind[1]));
                data.put(kind[0], new JSONObject().put(kind[2], total).put(kind[3], StandInServer.list(list)));
            }
            // the batsman, bowler, fielder and highest-score pages read ret and leader_board_data at the top level
            call.top.put("ret", 0).put("leader_board_data", board(server, TournamentActions.matches(server, call.body.optInt("TOURNAMENT_ID"), null),
                    call.body.optInt("TEAM_ID")));
            return data;
        });
        // ---- awards: the organiser names each award's winners from the joined teams' players ----
        server.register("Tournament/get-tournament-awards", call -> {
            MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            JSONArray awards = tournament.optJSONArray("AWARDS");
            return awards == null ? new JSONArray() : awards;
        });
        server.register("Tournament/get-tournament-joined-teams", call -> {
            MatchActions.signedIn(server, call);
            JSONArray teams = new JSONArray();
            for (JSONObject entry : TournamentActions.joinedTeams(server, call.body.optInt("TOURNAMENT_ID"))) {
                if (!"18".equals(entry.optString("PAYMENT_STATUS"))) {
                    teams.put(new JSONObject().put("TEAM_ID", entry.getInt("TEAM_ID")).put("TEAM_NAME", entry.getString("TEAM_NAME"))
                            .put("IMAGE_URL", entry.optString("IMAGE_URL")));
                }
            }
            // the batsman, bowler, fielder and highest-score pages read the strip's teams at the top level
            call.top.put("ret", 0).put("team_list", teams);
            return teams;
        });
        server.register("Tournament/add-tournament-award-winners", call -> {
            JSONObject tournament = TournamentHubActions.administered(server, call);
            JSONArray awards = tournament.optJSONArray("AWARDS");
            JSONObject award = null;
            for (int i = 0; awards != null && i < awards.length(); i++) {
                if (awards.getJSONObject(i).optInt("AWARD_ID") == call.body.optInt("AWARD_ID")) award = awards.getJSONObject(i);
            }
            if (award == null) throw new StandInServer.Refusal(1, "No such award in this tournament");
            JSONArray sent = call.body.optJSONArray("WINNER_ID");
            if (sent == null || sent.length() == 0) throw new StandInServer.Refusal(1, "Please Select player");
            JSONArray winners = new JSONArray();
            for (int i = 0; i < sent.length(); i++) {
                JSONObject player = null;
                for (JSONObject p : MatchActions.rows(server, "tournament_team_players", "TOURNAMENT_ID", tournament.getInt("TOURNAMENT_ID"))) {
                    if (p.optInt("PLAYER_ID") == sent.optInt(i)) player = p;
                }
                if (player == null) throw new StandInServer.Refusal(1, "This player is not in the tournament");
                winners.put(new JSONObject().put("USER_ID", player.getInt("PLAYER_ID")).put("FULL_NAME", player.optString("FULL_NAME"))
                        .put("TEAM_ID", player.optInt("TEAM_ID")));
            }
            award.put("WINNERS", winners);
            boolean all = true;
            for (int i = 0; i < awards.length(); i++) all &= awards.getJSONObject(i).has("WINNERS");
            tournament.put("AWARD_ISSUED", all);
            return new JSONObject();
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
            sync(server, match);
            return new JSONObject();
        });
    }

    /**
     * The leader boards of the batsman, bowler, fielder and highest-score pages, played back from the
     * scorer's record of the matches: one row a player (TEAM_ID, a team id, keeps one team's), its
     * figures in PLAYER_DETAILS. Batsmen by runs, bowlers by wickets then fewest runs, fielders by
     * dismissals, highest scores by the player's best innings (RUNS at the row's top).
     */
    static JSONObject board(StandInServer server, List<JSONObject> matches, int teamId) throws Exception {
        java.util.Map<Integer, JSONObject> bat = new java.util.LinkedHashMap<>(), bowl = new java.util.LinkedHashMap<>(), field = new java.util.LinkedHashMap<>();
        for (JSONObject match : matches) {
            JSONObject score = ScoringActions.row(server, "match_scores", "MATCH_ID", match.getInt("MATCH_ID"));
            if (score == null || !score.has("TOSS_WON")) continue;
            java.util.Set<JSONObject> played = new java.util.HashSet<>();
            for (ScoringActions.Innings inn : ScoringActions.play(server, match.getInt("MATCH_ID")).innings) {
                for (ScoringActions.Batter b : inn.batters.values()) {
                    JSONObject d = details(bat, inn.batting, b.playerId, played);
                    if (d == null) continue;
                    d.put("INNINGS", d.optInt("INNINGS") + 1).put("NOT_OUT", d.optInt("NOT_OUT") + (b.out ? 0 : 1)).put("RUNS", d.optInt("RUNS") + b.runs)
                            .put("BALLS", d.optInt("BALLS") + b.balls).put("4S", d.optInt("4S") + b.fours).put("6S", d.optInt("6S") + b.sixes)
                            .put("HIGHEST_SCORE", Math.max(d.optInt("HIGHEST_SCORE"), b.runs))
                            .put("100S", d.optInt("100S") + (b.runs >= 100 ? 1 : 0)).put("50S", d.optInt("50S") + (b.runs >= 50 && b.runs < 100 ? 1 : 0));
                    int outs = d.getInt("INNINGS") - d.getInt("NOT_OUT");
                    d.put("AVERAGE", round(outs == 0 ? d.getInt("RUNS") : d.getInt("RUNS") / (double) outs))
                            .put("SR", round(d.getInt("BALLS") == 0 ? 0 : d.getInt("RUNS") * 100.0 / d.getInt("BALLS")));
                }
                for (ScoringActions.Bowler b : inn.bowlers.values()) {
                    JSONObject d = details(bowl, inn.fielding, b.playerId, played);
                    if (d == null) continue;
                    String best = d.optString("BBI", "0/0");
                    int bestWickets = Integer.parseInt(best.split("/")[0]), bestRuns = Integer.parseInt(best.split("/")[1]);
                    if (b.wickets > bestWickets || (b.wickets == bestWickets && (d.optInt("INNINGS") == 0 || b.runs < bestRuns))) best = b.wickets + "/" + b.runs;
                    d.put("INNINGS", d.optInt("INNINGS") + 1).put("BALLS", d.optInt("BALLS") + b.balls).put("RUNS", d.optInt("RUNS") + b.runs)
                            .put("WICKETS", d.optInt("WICKETS") + b.wickets).put("BBI", best).put("5W", d.optInt("5W") + (b.wickets >= 5 ? 1 : 0));
                    int w = d.getInt("WICKETS");
                    d.put("AVERAGE", round(w == 0 ? 0 : d.getInt("RUNS") / (double) w)).put("SR", round(w == 0 ? 0 : d.getInt("BALLS") / (double) w))
                            .put("ECONOMY", String.format(java.util.Locale.US, "%.2f", d.getInt("BALLS") == 0 ? 0 : d.getInt("RUNS") * 6.0 / d.getInt("BALLS")));
                }
                for (JSONObject ball : inn.balls) {
                    if (ball.optInt("WICKET") != 1) continue;
                    String how = ScoringActions.how(ball).toLowerCase(java.util.Locale.US);
                    int fielder = ball.optInt("FIELDER") != 0 ? ball.optInt("FIELDER") : how.equals("caught") ? ball.optInt("BOWLER") : 0;
                    JSONObject d = fielder == 0 ? null : details(field, inn.fielding, fielder, played);
                    if (d == null) continue;
                    String key = how.equals("run out") ? "RUN_OUTS" : how.equals("stumped") ? "STUMPINGS" : fielder == ball.optInt("BOWLER") ? "CB" : "CATCHES";
                    d.put(key, d.optInt(key) + 1).put("DISMISSALS", d.optInt("DISMISSALS") + 1);
                }
            }
        }
        List<JSONObject> batsmen = rows(bat, teamId), bowlers = rows(bowl, teamId), fielders = rows(field, teamId), highest = new java.util.ArrayList<>();
        batsmen.sort((a, b) -> details(b).optInt("RUNS") - details(a).optInt("RUNS"));
        bowlers.sort((a, b) -> details(b).optInt("WICKETS") != details(a).optInt("WICKETS") ? details(b).optInt("WICKETS") - details(a).optInt("WICKETS")
                : details(a).optInt("RUNS") - details(b).optInt("RUNS"));
        fielders.sort((a, b) -> details(b).optInt("DISMISSALS") - details(a).optInt("DISMISSALS"));
        for (JSONObject row : batsmen) highest.add(new JSONObject(row.toString()).put("RUNS", details(row).optInt("HIGHEST_SCORE")));
        highest.sort((a, b) -> b.optInt("RUNS") - a.optInt("RUNS"));
        return new JSONObject().put("batsman", StandInServer.list(batsmen)).put("bowler", StandInServer.list(bowlers))
                .put("fielders", StandInServer.list(fielders)).put("highest_score", StandInServer.list(highest));
    }

    /** A player's PLAYER_DETAILS on one board, made on first use; MATCHES counts the matches it shows up in. */
    static JSONObject details(java.util.Map<Integer, JSONObject> rows, ScoringActions.Side side, int matchTeamPlayerId, java.util.Set<JSONObject> played)
            throws Exception {
        JSONObject row = player(rows, side, matchTeamPlayerId);
        if (row == null) return null;
        if (!row.has("PLAYER_DETAILS")) row.put("PLAYER_DETAILS", new JSONObject());
        JSONObject d = row.getJSONObject("PLAYER_DETAILS");
        if (played.add(d)) d.put("MATCHES", d.optInt("MATCHES") + 1);
        return d;
    }

    static JSONObject details(JSONObject row) {
        return row.optJSONObject("PLAYER_DETAILS");
    }

    static List<JSONObject> rows(java.util.Map<Integer, JSONObject> rows, int teamId) {
        List<JSONObject> list = new java.util.ArrayList<>();
        for (JSONObject row : rows.values()) if (teamId == 0 || row.optInt("TEAM_ID") == teamId) list.add(row);
        return list;
    }

    /**
     * The organiser's edits of the fixtures: group names, which teams meet in a league match or a
     * knock-out round, and the knock-out rounds themselves (table knockout_rounds: KNOCKOUT_LEVEL,
     * LEVEL_NAME, NO_OF_MATCHES, FINAL_LEVEL and SLOTS, two TOURNAMENT_TEAM_IDs a match, 0 while open).
     */
    static void registerFixtureEdits(StandInServer server) {
        // the group is one of the organiser's tournament's groups; the call names no tournament, so it is the latest one of theirs that has it
        server.register("Tournament/update-group-name", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            int group = call.body.optInt("TOURNAMENT_GROUP_ID");
            String name = call.body.optString("NAME").trim();
            if (name.isEmpty()) throw new StandInServer.Refusal(1, "Enter the group name");
            JSONObject tournament = null;
            for (JSONObject t : MatchActions.rows(server, "tournaments", "USER_ID", user.getInt("USER_ID"))) {
                if (group >= 1 && group <= t.optInt("NO_OF_GROUPS")) tournament = t;
            }
            if (tournament == null) throw new StandInServer.Refusal(1, "No such group");
            if (tournament.optJSONObject("GROUP_NAMES") == null) tournament.put("GROUP_NAMES", new JSONObject());
            tournament.getJSONObject("GROUP_NAMES").put(String.valueOf(group), name);
            for (JSONObject entry : TournamentActions.joinedTeams(server, tournament.getInt("TOURNAMENT_ID"))) {
                if (entry.optInt("TOURNAMENT_GROUP_ID") == group) entry.put("GROUP_NAME", name);
            }
            return new JSONObject();
        });
        // the teams that play in a knock-out level's open matches
        server.register("Tournament/get-tournament-level-teams", call -> {
            MatchActions.signedIn(server, call);
            JSONObject tournament = TournamentActions.tournament(server, call.body.optInt("TOURNAMENT_ID"));
            int level = Integer.parseInt(("0" + call.body.optString("TOURNAMENT_LEVEL")).replaceAll("\\D", ""));
            JSONArray[] rounds = bracket(server, tournament);
            JSONArray teams = new JSONArray();
            for (int i = 0; level >= 1 && level <= rounds.length && i < rounds[level - 1].length(); i++) {
                JSONObject fixture = rounds[level - 1].getJSONObject(i);
                for (int t = 0; !"true".equals(fixture.optString("MATCH_SCHEDULED")) && t < fixture.getJSONArray("TEAMS").length(); t++) {
                    teams.put(fixture.getJSONArray("TEAMS").get(t));
                }
            }
            return teams;
        });
        // the joined teams a knock-out slot can take, or (a group named) the other groups' teams a group's team can change places with
        server.register("Tournament/choose-tournament-teams", call -> {
            JSONObject tournament = TournamentHubActions.administered(server, call);
            int group = call.body.optInt("TOURNAMENT_GROUP_ID");
            JSONArray teams = new JSONArray();
            for (JSONObject entry : TournamentActions.joinedTeams(server, tournament.getInt("TOURNAMENT_ID"))) {
                if (group > 0 && entry.optInt("TOURNAMENT_GROUP_ID") == group) continue;
                teams.put(new JSONObject().put("TOURNAMENT_TEAM_ID", entry.getInt("TOURNAMENT_TEAM_ID")).put("TEAM_ID", entry.getInt("TEAM_ID"))
                        .put("TEAM_NAME", entry.optString("TEAM_NAME")).put("TEAM_IMAGE_URL", entry.optString("IMAGE_URL"))
                        .put("TOURNNAMENT_GROUP_ID", String.valueOf(entry.optInt("TOURNAMENT_GROUP_ID"))));
            }
            return teams;
        });
        // REPLACING_ID takes the place of TOURNAMENT_TEAM_ID: in a knock-out round's slots (the two swap when both are in it), or (a group) the two swap groups
        server.register("Tournament/change-knockout-level-teams", call -> {
            JSONObject tournament = TournamentHubActions.administered(server, call);
            int current = call.body.optInt("TOURNAMENT_TEAM_ID"), chosen = call.body.optInt("REPLACING_ID");
            JSONObject incoming = ScoringActions.row(server, "tournament_teams", "TOURNAMENT_TEAM_ID", chosen);
            if (incoming == null || incoming.optInt("TOURNAMENT_ID") != tournament.getInt("TOURNAMENT_ID")) throw new StandInServer.Refusal(1, "Choose Any Team");
            JSONObject round = round(server, tournament, call.body.optInt("KNOCKOUT_LEVEL"));
            if (round != null) {
                JSONArray slots = round.getJSONArray("SLOTS");
                int at = -1, was = -1;
                for (int i = 0; i < slots.length(); i++) {
                    if (slots.optInt(i) == current && at < 0) at = i;
                    else if (slots.optInt(i) == chosen) was = i;
                }
                if (at < 0) throw new StandInServer.Refusal(1, "No such team in this round");
                slots.put(at, chosen);
                if (was >= 0) slots.put(was, current);
                return new JSONObject();
            }
            JSONObject outgoing = ScoringActions.row(server, "tournament_teams", "TOURNAMENT_TEAM_ID", current);
            if (outgoing == null || outgoing.optInt("TOURNAMENT_ID") != tournament.getInt("TOURNAMENT_ID")) throw new StandInServer.Refusal(1, "No such team in this group");
            int group = outgoing.optInt("TOURNAMENT_GROUP_ID");
            outgoing.put("TOURNAMENT_GROUP_ID", incoming.optInt("TOURNAMENT_GROUP_ID")).put("GROUP_NAME", incoming.optString("GROUP_NAME"));
            incoming.put("TOURNAMENT_GROUP_ID", group).put("GROUP_NAME", groupName(tournament, group));
            return new JSONObject();
        });
        // an upcoming match's side TEAM_ID is handed to REPLACING_TEAM_ID, with that team's tournament players
        server.register("Tournament/change-tournament-match-teams-players", call -> {
            JSONObject tournament = TournamentHubActions.administered(server, call);
            JSONObject match = MatchActions.match(server, call.body.optInt("MATCH_ID"));
            if (match.optInt("TOURNAMENT_ID") != tournament.getInt("TOURNAMENT_ID")) throw new StandInServer.Refusal(1, "No such match in this tournament");
            if (!"Upcoming".equalsIgnoreCase(match.optString("STATUS"))) throw new StandInServer.Refusal(1, "Only an upcoming match can change teams");
            JSONObject entry = TournamentHubActions.entry(server, tournament.getInt("TOURNAMENT_ID"), call.body.optInt("REPLACING_TEAM_ID"));
            String side = match.optInt("TEAM_A_ID") == call.body.optInt("TEAM_ID") ? "A" : match.optInt("TEAM_B_ID") == call.body.optInt("TEAM_ID") ? "B" : null;
            if (side == null) throw new StandInServer.Refusal(1, "No such team in this match");
            if (match.optInt("TEAM_A_ID") == entry.getInt("TEAM_ID") || match.optInt("TEAM_B_ID") == entry.getInt("TEAM_ID")) throw new StandInServer.Refusal(1, "This team plays the match already");
            JSONArray players = new JSONArray();
            for (JSONObject p : MatchActions.rows(server, "tournament_team_players", "TEAM_ID", entry.getInt("TEAM_ID"))) {
                if (p.optInt("TOURNAMENT_ID") == tournament.getInt("TOURNAMENT_ID")) players.put(p.getInt("PLAYER_ID"));
            }
            server.table("match_teams").remove(ScoringActions.row(server, "match_teams", "MATCH_TEAM_ID", match.optInt("MATCH_TEAM_" + side + "_ID")));
            JSONObject matchTeam = MatchActions.addMatchTeam(server, match, MatchActions.team(server, entry.getInt("TEAM_ID")), players);
            match.put("TEAM_" + side + "_ID", entry.getInt("TEAM_ID")).put("MATCH_TEAM_" + side + "_ID", matchTeam.getInt("MATCH_TEAM_ID"));
            sync(server, match);
            return new JSONObject().put("MATCH_ID", match.getInt("MATCH_ID"));
        });
        // after the league: the best teams by points go into a knock-out of MATCH matches, halving to the final
        server.register("Tournament/move-teams-to-next-level", call -> {
            JSONObject tournament = TournamentHubActions.administered(server, call);
            int tournamentId = tournament.getInt("TOURNAMENT_ID"), matches = call.body.optInt("MATCH");
            if (matches < 1 || Integer.bitCount(matches) != 1) throw new StandInServer.Refusal(1, "Choose the knock-out round");
            List<JSONObject> entries = new java.util.ArrayList<>();
            for (JSONObject entry : TournamentActions.joinedTeams(server, tournamentId)) {
                entries.add(TournamentActions.standing(server, tournament, entry));
            }
            if (entries.size() < 2 * matches) throw new StandInServer.Refusal(1, "Not enough teams for this round");
            entries.sort(TournamentActions.BY_STANDING);
            synchronized (server.table("knockout_rounds")) {
                server.table("knockout_rounds").removeIf(row -> row.optInt("TOURNAMENT_ID") == tournamentId);
            }
            String[] names = {"FINAL", "S-FINAL", "Q-FINAL", "PRE Q-FINAL"};
            for (int size = matches, level = 2; size >= 1; size /= 2, level++) {
                JSONArray slots = new JSONArray();
                for (int i = 0; i < 2 * size; i++) slots.put(size == matches ? entries.get(i).getInt("TOURNAMENT_TEAM_ID") : 0);
                server.table("knockout_rounds").add(new JSONObject().put("TOURNAMENT_ID", tournamentId).put("KNOCKOUT_LEVEL", level)
                        .put("LEVEL_NAME", names[Math.min(names.length - 1, Integer.numberOfTrailingZeros(size))]).put("NO_OF_MATCHES", size)
                        .put("FINAL_LEVEL", size == 1 ? 1 : 0).put("SLOTS", slots));
            }
            return new JSONObject();
        });
        // a custom tournament's knock-out stage, its teams chosen afterwards
        server.register("Tournament/add-tournament-knockout-stage", call -> {
            JSONObject tournament = TournamentHubActions.administered(server, call);
            int matches = call.body.optInt("NO_OF_MATCHES"), level = call.body.optInt("TOURNAMENT_LEVEL");
            String name = call.body.optString("LEVEL_NAME").trim();
            if (name.isEmpty() || matches < 1) throw new StandInServer.Refusal(1, "Enter the stage name and its matches");
            for (JSONObject round : MatchActions.rows(server, "knockout_rounds", "TOURNAMENT_ID", tournament.getInt("TOURNAMENT_ID"))) {
                if (round.optInt("FINAL_LEVEL") == 1) throw new StandInServer.Refusal(1, "The final is added already");
                if (round.getInt("KNOCKOUT_LEVEL") == level || round.getString("LEVEL_NAME").equalsIgnoreCase(name)) throw new StandInServer.Refusal(1, "This stage is added already");
            }
            JSONArray slots = new JSONArray();
            for (int i = 0; i < 2 * matches; i++) slots.put(0);
            server.table("knockout_rounds").add(new JSONObject().put("TOURNAMENT_ID", tournament.getInt("TOURNAMENT_ID")).put("KNOCKOUT_LEVEL", level)
                    .put("LEVEL_NAME", name).put("NO_OF_MATCHES", matches).put("FINAL_LEVEL", call.body.optInt("FINAL_LEVEL")).put("SLOTS", slots));
            return new JSONObject();
        });
    }

    static String groupName(JSONObject tournament, int group) {
        JSONObject names = tournament.optJSONObject("GROUP_NAMES");
        return names != null && names.has(String.valueOf(group)) ? names.optString(String.valueOf(group)) : "Group " + (char) ('A' + group - 1);
    }

    static JSONObject round(StandInServer server, JSONObject tournament, int level) {
        for (JSONObject round : MatchActions.rows(server, "knockout_rounds", "TOURNAMENT_ID", tournament.optInt("TOURNAMENT_ID"))) {
            if (level != 0 && round.optInt("KNOCKOUT_LEVEL") == level) return round;
        }
        return null;
    }

    /**
     * The knock-out rounds by name, each round's matches from its slots (an open slot of a later
     * round takes the winner of the match before it); names gets the round names in order.
     */
    static JSONObject knockout(StandInServer server, JSONObject tournament, JSONArray names) throws Exception {
        int tournamentId = tournament.getInt("TOURNAMENT_ID");
        List<JSONObject> rounds = MatchActions.rows(server, "knockout_rounds", "TOURNAMENT_ID", tournamentId);
        rounds.sort((a, b) -> a.optInt("KNOCKOUT_LEVEL") - b.optInt("KNOCKOUT_LEVEL"));
        JSONObject knockout = new JSONObject();
        List<Integer> winners = new java.util.ArrayList<>();
        for (JSONObject round : rounds) {
            int level = round.getInt("KNOCKOUT_LEVEL");
            JSONArray slots = round.getJSONArray("SLOTS"), fixtures = new JSONArray();
            List<Integer> next = new java.util.ArrayList<>();
            for (int k = 0; k < slots.length() / 2; k++) {
                JSONObject[] pair = new JSONObject[2];
                for (int s = 0; s < 2; s++) {
                    int id = slots.optInt(2 * k + s);
                    if (id == 0 && 2 * k + s < winners.size()) id = winners.get(2 * k + s);
                    pair[s] = ScoringActions.row(server, "tournament_teams", "TOURNAMENT_TEAM_ID", id);
                }
                JSONObject match = pair[0] == null || pair[1] == null ? null : scheduled(server, tournamentId, level, pair[0].getInt("TEAM_ID"), pair[1].getInt("TEAM_ID"));
                JSONObject fixture = leagueFixture(server, tournamentId, match, pair[0], pair[1]).put("MATCH_SCHEDULED", String.valueOf(match != null));
                // the organiser may change the teams of a match not scheduled yet
                fixtures.put(fixture.put("LEVEL", "LEVEL_" + level).put("KNOCKOUT_LEVEL", level).put("USER_ID", match == null ? 0 : match.optInt("USER_ID"))
                        .put("CAN_ACCESS", String.valueOf(match == null)));
                int won = match == null ? 0 : match.optInt("WINNER_TEAM_ID");
                next.add(won == 0 ? 0 : (won == pair[0].getInt("TEAM_ID") ? pair[0] : pair[1]).getInt("TOURNAMENT_TEAM_ID"));
            }
            winners = next;
            knockout.put(round.getString("LEVEL_NAME"), fixtures);
            if (names != null) names.put(new JSONObject().put("LEVEL_NAME", round.getString("LEVEL_NAME")));
        }
        return knockout;
    }

    /** A tournament_matches row as one viewer sees it: IS_SCORER tells the match's scorer, who starts it from the hub. */
    static JSONObject forViewer(StandInServer server, JSONObject row, JSONObject viewer) throws Exception {
        JSONObject copy = new JSONObject(row.toString());
        JSONObject match = ScoringActions.row(server, "matches", "MATCH_ID", copy.getJSONObject("MATCH_DETAILS").optInt("MATCH_ID"));
        copy.getJSONObject("MATCH_DETAILS").put("IS_SCORER", String.valueOf(viewer != null && match != null && match.optInt("SCORER") == viewer.optInt("USER_ID")));
        return copy;
    }

    /** A match as the tournament home lists it (tournament_matches MATCH_DETAILS), kept in step with the matches row. */
    static JSONObject details(StandInServer server, JSONObject match, JSONObject into) throws Exception {
        into.put("MATCH_ID", "" + match.getInt("MATCH_ID")).put("TOURNAMENT_ID", "" + match.getInt("TOURNAMENT_ID"));
        into.put("DATE", apiDate(match)).put("TIME", apiTime(match)).put("ADDRESS", match.optString("ADDRESS"));
        into.put("MATCH_LEVEL", match.optString("LEVEL")).put("TOTAL_PLAYERS", "" + match.optInt("TOTAL_PLAYERS")).put("TYPE", status(match));
        into.put("CAN_TOSS", "Upcoming".equalsIgnoreCase(match.optString("STATUS"))).put("MATCH_NO", "" + matchNo(server, match));
        int players = 0;
        for (String side : new String[]{"A", "B"}) {
            JSONObject team = MatchActions.team(server, match.optInt("TEAM_" + side + "_ID"));
            into.put("TEAM_" + side, new JSONObject().put("TEAM_ID", "" + team.getInt("TEAM_ID")).put("MATCH_TEAM_ID", "" + match.optInt("MATCH_TEAM_" + side + "_ID"))
                    .put("TEAM_NAME", team.getString("TEAM_NAME")).put("IMAGE_URL", team.optString("IMAGE_URL")));
            players += ScoringActions.row(server, "match_teams", "MATCH_TEAM_ID", match.optInt("MATCH_TEAM_" + side + "_ID")).getJSONArray("PLAYERS").length();
        }
        return into.put("AVAILABLE_PLAYERS", "" + players);
    }

    /** The match's number in its tournament: its place among the tournament's matches, by id. */
    static int matchNo(StandInServer server, JSONObject match) throws Exception {
        int number = 0;
        for (JSONObject m : TournamentActions.matches(server, match.optInt("TOURNAMENT_ID"), null)) {
            if (m.getInt("MATCH_ID") <= match.getInt("MATCH_ID")) number++;
        }
        return number;
    }

    /**
     * Points of each player over the matches, from the scorer's record: batting a tenth of a point a
     * run and a tenth more for each boundary (two for a six), bowling 2.5 a wicket and 1 a maiden,
     * fielding 1 a catch or run-out. Best first; TEAM_ID (a team id) keeps one team's players.
     */
    static JSONArray mvp(StandInServer server, List<JSONObject> matches, int teamId) throws Exception {
        java.util.Map<Integer, JSONObject> rows = new java.util.LinkedHashMap<>();
        for (JSONObject match : matches) {
            JSONObject score = ScoringActions.row(server, "match_scores", "MATCH_ID", match.getInt("MATCH_ID"));
            if (score == null || !score.has("TOSS_WON")) continue;
            ScoringActions.Play play = ScoringActions.play(server, match.getInt("MATCH_ID"));
            for (ScoringActions.Innings inn : play.innings) {
                for (ScoringActions.Batter bat : inn.batters.values()) {
                    add(rows, inn.batting, bat.playerId, "BATTING_MVP", bat.runs / 10.0 + (bat.fours + 2 * bat.sixes) / 10.0);
                }
                for (ScoringActions.Bowler bowl : inn.bowlers.values()) {
                    add(rows, inn.fielding, bowl.playerId, "BOWLING_MVP", bowl.wickets * 2.5 + bowl.maidens);
                }
                for (JSONObject ball : inn.balls) {
                    if (ball.optInt("WICKET") == 1 && ball.optInt("FIELDER") != 0) add(rows, inn.fielding, ball.optInt("FIELDER"), "FIELDING_MVP", 1);
                }
            }
        }
        List<JSONObject> list = new java.util.ArrayList<>();
        for (JSONObject row : rows.values()) {
            if (teamId != 0 && row.optInt("TEAM_ID") != teamId) continue;
            row.put("TOTAL_MVP", round(row.optDouble("BATTING_MVP", 0) + row.optDouble("BOWLING_MVP", 0) + row.optDouble("FIELDING_MVP", 0)));
            list.add(row);
        }
        list.sort((a, b) -> Double.compare(b.optDouble("TOTAL_MVP"), a.optDouble("TOTAL_MVP")));
        return StandInServer.list(list);
    }

    static void add(java.util.Map<Integer, JSONObject> rows, ScoringActions.Side side, int matchTeamPlayerId, String key, double points) throws Exception {
        JSONObject row = player(rows, side, matchTeamPlayerId);
        if (row == null) return;
        if (!row.has("BATTING_MVP")) row.put("BATTING_MVP", 0.0).put("BOWLING_MVP", 0.0).put("FIELDING_MVP", 0.0);
        row.put(key, round(row.optDouble(key, 0) + points));
    }

    /** A player's row (one per USER_ID) over the matches, made on first use. */
    static JSONObject player(java.util.Map<Integer, JSONObject> rows, ScoringActions.Side side, int matchTeamPlayerId) throws Exception {
        JSONObject player = side.players.get(matchTeamPlayerId);
        if (player == null) return null;
        JSONObject row = rows.get(player.getInt("USER_ID"));
        if (row == null) {
            row = new JSONObject().put("PLAYER_ID", player.getInt("USER_ID")).put("FULL_NAME", player.optString("FULL_NAME"))
                    .put("IMAGE_URL", player.optString("IMAGE_URL")).put("TEAM_NAME", side.team.optString("TEAM_NAME")).put("TEAM_ID", side.team.optInt("TEAM_ID"));
            rows.put(player.getInt("USER_ID"), row);
        }
        return row;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static void sync(StandInServer server, JSONObject match) throws Exception {
        synchronized (server.table("tournament_matches")) {
            for (JSONObject row : server.table("tournament_matches")) {
                JSONObject d = row.optJSONObject("MATCH_DETAILS");
                if (d != null && d.optInt("MATCH_ID") == match.getInt("MATCH_ID")) details(server, match, d);
            }
        }
    }

    /**
     * After each step of the scorer: a settled play writes its scores, winner (0: a tie) and result
     * on the matches row; a tournament match's home row follows (SCORE_DETAILS with STATUS "true"
     * once play has begun, as the home's tap reads it), and the final settled completes the tournament.
     */
    static void played(StandInServer server, int matchId) throws Exception {
        JSONObject match = MatchActions.match(server, matchId);
        ScoringActions.Play play = ScoringActions.play(server, matchId);
        JSONObject scores = new JSONObject().put("STATUS", String.valueOf(!play.innings.isEmpty()))
                .put("CURRENT_STATUS", play.status.equals("COMPLETED") ? "Completed" : "Live");
        for (ScoringActions.Innings inn : play.innings) {
            String side = inn.batting.team.getInt("MATCH_TEAM_ID") == match.optInt("MATCH_TEAM_A_ID") ? "A" : "B";
            scores.put("TEAM_" + side, new JSONObject().put("RUN_STR", inn.runStr() + " " + inn.overStr()));
            if (play.status.equals("COMPLETED")) {
                match.put("TEAM_" + side + "_RUNS", inn.runs).put("TEAM_" + side + "_WICKETS", inn.wickets).put("TEAM_" + side + "_OVERS", ScoringActions.oversOf(inn.legal));
            }
        }
        if (play.status.equals("COMPLETED")) {
            ScoringActions.Innings first = play.innings.get(0), second = play.current();
            ScoringActions.Innings won = second.runs > first.runs ? second : second.runs < first.runs ? first : null;
            match.put("WINNER_TEAM_ID", won == null ? 0 : won.batting.team.getInt("TEAM_ID")).put("RESULT", play.result);
        }
        if (match.optInt("TOURNAMENT_ID") == 0) return;
        sync(server, match);
        synchronized (server.table("tournament_matches")) {
            for (JSONObject row : server.table("tournament_matches")) {
                JSONObject d = row.optJSONObject("MATCH_DETAILS");
                if (d != null && d.optInt("MATCH_ID") == matchId) row.put("SCORE_DETAILS", scores);
            }
        }
        JSONObject tournament = TournamentActions.tournament(server, match.getInt("TOURNAMENT_ID"));
        if (play.status.equals("COMPLETED") && match.optString("LEVEL").equals("LEVEL_" + levels(tournament))) tournament.put("STATUS", "Completed");
    }

    static JSONObject fixtureTeam(StandInServer server, JSONObject tournament, int teamId) throws Exception {
        JSONObject entry = TournamentHubActions.entry(server, tournament.getInt("TOURNAMENT_ID"), teamId);
        return new JSONObject().put("TEAM_ID", teamId).put("TEAM_NAME", entry.getString("TEAM_NAME")).put("TEAM_IMAGE", entry.optString("IMAGE_URL"));
    }

    /** A date or time from one pattern to another (as it was when it doesn't parse). */
    static String convert(String text, String from, String to) {
        try {
            return new java.text.SimpleDateFormat(to, java.util.Locale.US).format(new java.text.SimpleDateFormat(from, java.util.Locale.US).parse(text));
        } catch (java.text.ParseException e) {
            return text;
        }
    }

    /** The matches row's date (yyyy/M/d, as the matches table keeps it) as the tournament screens read it: yyyy-MM-dd. */
    static String apiDate(JSONObject match) {
        return convert(match.optString("MATCH_DATE"), "yyyy/M/d", "yyyy-MM-dd");
    }

    /** The matches row's time (h:mm AM) as the schedule dialog reads it: HH:mm:ss. */
    static String apiTime(JSONObject match) {
        return convert(match.optString("MATCH_TIME"), "h:mm a", "HH:mm:ss");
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
                    fixture.put("MATCH_ID", match.getInt("MATCH_ID")).put("TIME", apiTime(match)).put("DATE", apiDate(match));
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

    /** A league match of two joined teams, with the match scheduled for them (null: none yet). */
    static JSONObject leagueFixture(StandInServer server, int tournamentId, JSONObject match, JSONObject a, JSONObject b) throws Exception {
        JSONArray teams = new JSONArray();
        for (JSONObject t : new JSONObject[]{a, b}) {
            // a knock-out slot still open holds no team
            if (t != null) teams.put(new JSONObject().put("TOURNAMENT_TEAM_ID", t.getInt("TOURNAMENT_TEAM_ID")).put("TEAM_ID", t.getInt("TEAM_ID"))
                    .put("TEAM_NAME", t.getString("TEAM_NAME")).put("TEAM_IMAGE_URL", t.optString("IMAGE_URL")));
        }
        JSONObject fixture = new JSONObject().put("LEVEL", "LEVEL_1").put("TEAMS", teams).put("MATCH_SCHEDULED", match != null);
        if (match == null) return fixture;
        String status = status(match);
        fixture.put("MATCH_ID", match.getInt("MATCH_ID")).put("TIME", apiTime(match)).put("DATE", apiDate(match)).put("ADDRESS", match.optString("ADDRESS"))
                .put("GROUND_ID", "" + match.optInt("GROUND_ID")).put("SCORER", "" + match.optInt("SCORER")).put("MATCH_STATUS", status);
        if (status.equals("COMPLETED") || status.equals("DRAW")) {
            boolean aIsA = match.optInt("TEAM_A_ID") == a.getInt("TEAM_ID");
            fixture.put("TEAM_A_SCORE", score(match, aIsA ? "A" : "B")).put("TEAM_B_SCORE", score(match, aIsA ? "B" : "A"))
                    .put("MATCH_DESCRIPTION", match.optString("RESULT", status.equals("DRAW") ? "Match tied" : ""));
        }
        return fixture;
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

// Stand-in backend (see StandInServer): the Module/actions of one part of the app.
// Scoring: toss, openers, ball by ball, undo, scorecards. A match's score is kept as the list of
// what the scorer did (toss, batsman in, bowler on, ball, striker change, innings start...), and
// every answer is worked out by playing that list back, so an undone ball takes back everything
// that came after it.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ScoringActions {
    private ScoringActions() {
    }

    static void register(StandInServer server) {
        registerScorecards(server);
        registerMatchPlayers(server);
        registerWagonWheel(server);
        // ---- pre-match: teams, toss, openers, scorer ----
        server.register("Match/get-match-teams", call -> {
            JSONObject[] sides = sides(server, call.body.optInt("MATCH_ID"));
            return new JSONObject().put("TEAM_A", teamHead(sides[0])).put("TEAM_B", teamHead(sides[1]));
        });
        server.register("MatchScore/toss", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            JSONObject[] sides = sides(server, matchId);
            JSONObject score = score(server, matchId);
            if (score.has("TOSS_WON")) throw new StandInServer.Refusal(1, "The toss is already done");
            int won = call.body.optInt("TOSS_WON");
            if (won != sides[0].getInt("MATCH_TEAM_ID") && won != sides[1].getInt("MATCH_TEAM_ID")) {
                throw new StandInServer.Refusal(1, "Choose the team that won the toss");
            }
            // a tournament match's overs are the tournament's, kept on the match row
            int overs = call.body.optInt("OVERS", 0) > 0 ? call.body.optInt("OVERS") : MatchActions.match(server, matchId).optInt("OVERS");
            if (overs <= 0) throw new StandInServer.Refusal(1, "Enter the number of overs");
            score.put("TOSS_WON", won).put("TOSS_LOSS", call.body.optInt("TOSS_LOSS"));
            score.put("TOSS_DECISION", call.body.optString("TOSS_DECISION").equalsIgnoreCase("BAT") ? "BAT" : "BOWL");
            score.put("OVERS", overs);
            score.put("SCORER", user.getInt("USER_ID"));
            publish(server, matchId);
            return new JSONObject();
        });
        server.register("MatchScore/create-batsman", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            boolean striker = call.body.optInt("STRIKER") == 1;
            if (!play.status.equals(striker ? "STRIKER" : "NON-STRIKER")) throw new StandInServer.Refusal(1, "No batsman is needed now");
            int playerId = call.body.optInt("BATSMAN");
            Batter known = play.batters.get(playerId);
            if (!play.battingSide.has(playerId)) throw new StandInServer.Refusal(1, "This player is not in the batting team");
            if (known != null && !known.retired) throw new StandInServer.Refusal(1, "This player has already batted");
            record(server, matchId, new JSONObject().put("TYPE", "BATSMAN").put("PLAYER", playerId).put("STRIKER", striker ? 1 : 0));
            return new JSONObject();
        });
        server.register("MatchScore/update-retired-hurt-batsman", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            for (Batter batter : play.batters.values()) {
                if (batter.battingId == call.body.optInt("MATCH_BATTING_ID") && batter.retired) {
                    record(server, matchId, new JSONObject().put("TYPE", "BATSMAN").put("PLAYER", batter.playerId).put("STRIKER", call.body.optInt("STRIKER")));
                    return new JSONObject();
                }
            }
            throw new StandInServer.Refusal(1, "This player is not retired hurt");
        });
        server.register("MatchScore/create-bowler", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            int playerId = call.body.optInt("BOWLER");
            if (!play.fieldingSide.has(playerId)) throw new StandInServer.Refusal(1, "This player is not in the bowling team");
            if (playerId == play.lastOverBowler) throw new StandInServer.Refusal(1, "This bowler bowled the last over");
            record(server, matchId, new JSONObject().put("TYPE", "BOWLER").put("PLAYER", playerId));
            return new JSONObject();
        });
        // the bowler on leaves mid-over: another one finishes it
        server.register("MatchScore/retire-bowler", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            if (play.needBowler || play.bowler == 0) throw new StandInServer.Refusal(1, "No bowler is on");
            record(server, matchId, new JSONObject().put("TYPE", "RETIRE_BOWLER").put("PLAYER", play.bowler));
            return new JSONObject();
        });
        // a tied match goes to a super over: the tie's record stays on the match, the score starts afresh at one over
        server.register("Match/create-superover-match", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            JSONObject match = MatchActions.match(server, matchId);
            if (!"Completed".equalsIgnoreCase(match.optString("STATUS")) || match.optInt("WINNER_TEAM_ID", -1) != 0) {
                throw new StandInServer.Refusal(1, "Only a tied match goes to a super over");
            }
            JSONObject tied = score(server, matchId);
            server.table("match_scores").remove(tied);
            score(server, matchId).put("SCORER", tied.optInt("SCORER"));
            match.put("TIED_SCORE", tied).put("STATUS", "Upcoming").put("OVERS", 1).remove("WINNER_TEAM_ID");
            TournamentMatchActions.sync(server, match);
            return matchId;
        });
        server.register("MatchScore/change-scorer", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            JSONObject score = score(server, matchId);
            score.put("SCORER", call.body.optInt("SCORER"));
            publish(server, matchId);
            return new JSONObject();
        });

        // ---- scoring ----
        server.register("MatchScore/match-score-details", call -> details(server, call.body.optInt("MATCH_ID"), MatchActions.signedIn(server, call), true));
        server.register("MatchScore/ball-update", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            JSONObject score = score(server, matchId);
            if (score.optInt("SCORER") != user.getInt("USER_ID")) throw new StandInServer.Refusal(1, "Only the scorer can update the score");
            Play play = play(server, matchId);
            if (!play.status.equals("LIVE")) throw new StandInServer.Refusal(1, "Choose the players before scoring");
            JSONObject ball = new JSONObject().put("TYPE", "BALL");
            for (String key : new String[]{"OVER", "EXTRAS_TYPE", "EXTRAS_TYPE1", "HOW_OUT", "AXIS"}) ball.put(key, call.body.optString(key));
            for (String key : new String[]{"RUNS", "EXTRAS", "EXTRAS1", "BATSMAN", "BOWLER", "FIELDER", "WHO_OUT", "NON_STRIKER", "WICKET"}) {
                ball.put(key, call.body.optInt(key));
            }
            record(server, matchId, ball);
            return details(server, matchId, user, false);
        });
        server.register("MatchScore/undo-ball", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            JSONArray events = score(server, matchId).getJSONArray("EVENTS");
            int last = -1;
            for (int i = 0; i < events.length(); i++) if (events.getJSONObject(i).getString("TYPE").equals("BALL")) last = i;
            if (last < 0) throw new StandInServer.Refusal(1, "No ball to undo");
            // the ball goes, and with it whatever the scorer did after it
            while (events.length() > last) events.remove(events.length() - 1);
            publish(server, matchId);
            TournamentMatchActions.played(server, matchId);
            return new JSONObject();
        });
        server.register("MatchScore/change-striker", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            int matchId = matchOfBatsman(server, call.body.optInt("STRIKER"), user);
            record(server, matchId, new JSONObject().put("TYPE", "SWAP"));
            return new JSONObject();
        });
        server.register("MatchScore/retired-hurt", call -> {
            MatchActions.signedIn(server, call);
            // the app sends only the striker's or the non-striker's MATCH_BATTING_ID (the event that sent him in)
            int matchId = 0;
            synchronized (server.table("match_scores")) {
                for (JSONObject score : server.table("match_scores")) {
                    JSONArray events = score.getJSONArray("EVENTS");
                    for (int i = 0; i < events.length(); i++) {
                        if (events.getJSONObject(i).getInt("EVENT_ID") == call.body.optInt("MATCH_BATTING_ID")) matchId = score.getInt("MATCH_ID");
                    }
                }
            }
            Play play = play(server, matchId);
            for (Batter batter : play.batters.values()) {
                if (batter.battingId == call.body.optInt("MATCH_BATTING_ID") && !batter.out && !batter.retired) {
                    record(server, matchId, new JSONObject().put("TYPE", "RETIRED").put("PLAYER", batter.playerId));
                    return new JSONObject();
                }
            }
            throw new StandInServer.Refusal(1, "This batsman is not at the crease");
        });
        server.register("MatchScore/update-match-overs", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            int overs = call.body.optInt("OVERS");
            int bowled = play.current().legal;
            if (overs <= 0 || overs * 6 < bowled) throw new StandInServer.Refusal(1, "Overs can't be less than the overs bowled");
            score(server, matchId).put("OVERS", overs);
            publish(server, matchId);
            return new JSONObject();
        });
        server.register("MatchScore/add-penalty-runs", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            record(server, matchId, new JSONObject().put("TYPE", "PENALTY").put("RUNS", call.body.optInt("RUNS")).put("ADDL_INFO", call.body.optString("ADDL_INFO")));
            return new JSONObject();
        });
        server.register("MatchScore/update-match-status", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            String status = call.body.optString("STATUS");
            if (status.equals("PLAY-ONGOING")) {
                if (play.status.equals("INNINGS-BREAK")) record(server, matchId, new JSONObject().put("TYPE", "INNINGS"));
                else record(server, matchId, new JSONObject().put("TYPE", "RESUME"));
            } else {
                record(server, matchId, new JSONObject().put("TYPE", "PAUSE").put("STATUS", status).put("INFO", call.body.optString("ADDITIONAL_INFO")));
            }
            return details(server, matchId, user, false);
        });
        server.register("MatchScore/match-declare", call -> {
            JSONObject user = MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            if (!play.canDeclare()) throw new StandInServer.Refusal(1, "The match can't be declared now");
            record(server, matchId, new JSONObject().put("TYPE", "DECLARE"));
            return details(server, matchId, user, false);
        });
        server.register("MatchScore/get-scorecard-settings", call -> {
            JSONObject settings = score(server, call.body.optInt("MATCH_ID")).optJSONObject("SETTINGS");
            if (settings != null) return settings;
            return new JSONObject().put("WIDE", true).put("NO BALL", true).put("BYES", true).put("LEG BYES", true)
                    .put("WAGON WHEEL", false).put("WAGON RUNS", false).put("WAGON ZERO", false);
        });
        server.register("MatchScore/add-scorecard-settings", call -> {
            MatchActions.signedIn(server, call);
            JSONObject settings = call.body.optJSONObject("SCORE_SETTINGS");
            if (settings == null) throw new StandInServer.Refusal(1, "Choose the score settings");
            score(server, call.body.optInt("MATCH_ID")).put("SETTINGS", settings);
            return new JSONObject();
        });
    }

    // ---- scorecards: summary, full scorecard, fall of wickets, commentary ----

    static void registerScorecards(StandInServer server) {
        server.register("MatchScore/get-match-summary", call -> {
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            JSONObject[] sides = sides(server, matchId);
            JSONObject data = new JSONObject().put("TOSS_RESULT", tossResult(play)).put("RESULT", play.innings.size() == 2 ? play.result : "")
                    .put("STREAM_URL", play.score.optString("URL")).put("AWARD_AVAILABLE", String.valueOf(play.status.equals("COMPLETED")))
                    .put("AWARD_ISSUED", String.valueOf(play.score.has("AWARDS"))).put("AWARDS", play.score.optJSONArray("AWARDS") == null ? new JSONArray() : play.score.optJSONArray("AWARDS"))
                    .put("CURRENT_STATUS", play.status.equals("COMPLETED") ? "Completed" : play.innings.isEmpty() ? "Upcoming" : "Live");
            for (int s = 0; s < 2; s++) {
                Innings inn = s < play.innings.size() ? play.innings.get(s) : null;
                JSONObject head = inn == null ? sides[s] : inn.batting.team;
                JSONObject team = new JSONObject().put("TEAM_NAME", head.getString("TEAM_NAME")).put("IMAGE_URL", head.getString("IMAGE_URL"))
                        .put("RUNS", String.valueOf(inn == null ? 0 : inn.runs)).put("WICKETS", String.valueOf(inn == null ? 0 : inn.wickets))
                        .put("OVERS", oversOf(inn == null ? 0 : inn.legal));
                if (inn != null) {
                    List<Batter> bats = new ArrayList<>(inn.batters.values());
                    bats.sort((x, y) -> y.runs - x.runs);
                    JSONArray batting = new JSONArray();
                    for (int i = 0; i < Math.min(2, bats.size()); i++) batting.put(batsmanRow(play, inn, bats.get(i)));
                    List<Bowler> bowls = new ArrayList<>(inn.bowlers.values());
                    bowls.sort((x, y) -> y.wickets != x.wickets ? y.wickets - x.wickets : x.runs - y.runs);
                    JSONArray bowling = new JSONArray();
                    for (int i = 0; i < Math.min(2, bowls.size()); i++) bowling.put(bowlerRow(inn, bowls.get(i)));
                    team.put("BATTING", batting).put("BOWLING", bowling);
                }
                data.put(s == 0 ? "TEAM_A" : "TEAM_B", team);
            }
            return data;
        });
        server.register("MatchScore/full-scorecard", call -> {
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            JSONObject[] sides = sides(server, matchId);
            JSONObject team = new JSONObject();
            for (int s = 0; s < 2; s++) {
                Innings inn = s < play.innings.size() ? play.innings.get(s) : null;
                JSONObject head = inn == null ? sides[s] : inn.batting.team;
                JSONObject card = new JSONObject().put("name", head.getString("TEAM_NAME")).put("team_id", String.valueOf(head.getInt("TEAM_ID")))
                        .put("run_str", inn == null ? "0/0" : inn.runStr()).put("over_str", inn == null ? "(0.0 Ovs)" : inn.overStr())
                        .put("runs", String.valueOf(inn == null ? 0 : inn.runs)).put("wickets", String.valueOf(inn == null ? 0 : inn.wickets));
                JSONArray batsmen = new JSONArray();
                JSONArray bowlers = new JSONArray();
                int extras = 0;
                Map<String, Integer> byType = new LinkedHashMap<>();
                if (inn != null) {
                    for (Batter bat : inn.batters.values()) {
                        JSONObject row = batsmanRow(play, inn, bat);
                        row.put("HOW_OUT", bat.howOut).put("OUT_TEXT", bat.out || bat.retired ? bat.howOut : "NOT OUT");
                        batsmen.put(row);
                    }
                    for (Bowler bowl : inn.bowlers.values()) bowlers.put(bowlerRow(inn, bowl));
                    for (JSONObject ball : inn.balls) {
                        extras += ball.getInt("EXTRAS") + ball.getInt("EXTRAS1");
                        for (String[] k : new String[][]{{"EXTRAS_TYPE", "EXTRAS"}, {"EXTRAS_TYPE1", "EXTRAS1"}}) {
                            if (!ball.getString(k[0]).isEmpty()) byType.merge(ball.getString(k[0]), ball.getInt(k[1]), Integer::sum);
                        }
                    }
                }
                StringBuilder types = new StringBuilder();
                for (Map.Entry<String, Integer> e : byType.entrySet()) types.append(types.length() == 0 ? "(" : ", ").append(e.getKey()).append(" ").append(e.getValue());
                card.put("extras", String.valueOf(extras)).put("extras_by_types", types.length() == 0 ? "" : types + ")");
                card.put("batsman", batsmen).put("bowler", bowlers);
                team.put(s == 0 ? "teamA" : "teamB", card);
            }
            return new JSONObject().put("CURRENT_INNING", Math.max(1, play.innings.size())).put("team", team);
        });
        server.register("Match/wicket-fallen", call -> {
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            JSONObject[] sides = sides(server, matchId);
            JSONObject data = new JSONObject().put("AD_IMAGE", new JSONArray());
            for (int s = 0; s < 2; s++) {
                Innings inn = s < play.innings.size() ? play.innings.get(s) : null;
                JSONObject head = inn == null ? sides[s] : inn.batting.team;
                JSONArray fallen = new JSONArray();
                if (inn != null) {
                    int runs = 0;
                    int legal = 0;
                    for (JSONObject ball : inn.balls) {
                        runs += ball.getInt("TOTAL_RUNS");
                        if (!ball.getString("EXTRAS_TYPE").equals("WIDE") && !ball.getString("EXTRAS_TYPE").equals("NO BALL")) legal++;
                        if (ball.getInt("WICKET") != 1) continue;
                        int out = ball.getInt("WHO_OUT") != 0 ? ball.getInt("WHO_OUT") : ball.getInt("BATSMAN");
                        JSONObject row = inn.batting.players.get(out);
                        fallen.put(new JSONObject().put("FULL_NAME", row == null ? "" : row.getString("FULL_NAME"))
                                .put("IMAGE_URL", row == null ? "" : row.getString("IMAGE_URL"))
                                .put("PLAYER_ID", String.valueOf(row == null ? 0 : row.getInt("PLAYER_ID"))).put("USER_ID", String.valueOf(row == null ? 0 : row.getInt("USER_ID")))
                                .put("TOTAL_RUNS", String.valueOf(runs)).put("OVER", oversOf(legal)));
                    }
                }
                data.put(s == 0 ? "TEAM_A" : "TEAM_B", new JSONObject().put("TEAM_ID", String.valueOf(head.getInt("TEAM_ID"))).put("WICKET_FALLEN", fallen));
            }
            return data;
        });
        server.register("MatchScore/get-match-commentary", call -> {
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            List<JSONObject> balls = new ArrayList<>();
            for (Innings inn : play.innings) {
                for (JSONObject ball : inn.balls) {
                    JSONObject bowler = inn.fielding.players.get(ball.getInt("BOWLER"));
                    JSONObject batter = inn.batting.players.get(ball.getInt("BATSMAN"));
                    String extra = ball.getString("EXTRAS_TYPE").isEmpty() ? "" : ", " + ball.getString("EXTRAS_TYPE").toLowerCase();
                    String said = (bowler == null ? "" : bowler.getString("FULL_NAME")) + " to " + (batter == null ? "" : batter.getString("FULL_NAME"))
                            + ", " + ball.getInt("TOTAL_RUNS") + (ball.getInt("TOTAL_RUNS") == 1 ? " run" : " runs") + extra
                            + (ball.getInt("WICKET") == 1 ? ", OUT " + ball.getString("HOW_OUT") : "");
                    balls.add(new JSONObject().put("TYPE", "BALL").put("MATCH_OVER_ID", ball.getInt("EVENT_ID")).put("BALL", ball.getString("OVER"))
                            .put("COMMENTARY", said).put("HOW_OUT", ball.getString("HOW_OUT")).put("RUNS", String.valueOf(ball.getInt("TOTAL_RUNS")))
                            .put("WICKET", String.valueOf(ball.getInt("WICKET"))));
                }
            }
            // the latest first, a page of twelve: before MATCH_OVER_ID when scrolling back, after it when scrolling on
            int from = call.body.optInt("MATCH_OVER_ID");
            boolean forward = call.body.optString("COMMENTARY_SCROLL").equals("FORWARD");
            JSONArray page = new JSONArray();
            for (int i = balls.size() - 1; i >= 0 && page.length() < 12; i--) {
                int id = balls.get(i).getInt("MATCH_OVER_ID");
                if (forward ? id > from : from == 0 || id < from) page.put(balls.get(i));
            }
            return new JSONObject().put("COMMENTARY", new JSONObject().put("OVERS", page));
        });
    }

    // ---- players of a match: scorer, cameraman, broadcaster, man of the match ----

    static void registerMatchPlayers(StandInServer server) {
        StandInServer.Action matchPlayers = call -> {
            int matchId = call.body.optInt("MATCH_ID");
            String key = call.body.optString("PLAYER_NAME").trim().toLowerCase();
            JSONArray players = new JSONArray();
            for (JSONObject side : sides(server, matchId)) {
                JSONArray list = side.getJSONArray("PLAYERS");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject p = list.getJSONObject(i);
                    if (p.getString("FULL_NAME").toLowerCase().contains(key)) {
                        players.put(new JSONObject().put("PLAYER_ID", p.getInt("PLAYER_ID")).put("USER_ID", p.getInt("USER_ID"))
                                .put("MATCH_TEAM_PLAYER_ID", p.getInt("MATCH_TEAM_PLAYER_ID"))
                                .put("FULL_NAME", p.getString("FULL_NAME")).put("IMAGE_URL", p.getString("IMAGE_URL")));
                    }
                }
            }
            return new JSONObject().put("PLAYERS", players);
        };
        server.register("Match/get-match-players", matchPlayers);
        server.register("MatchLiveStream/get-match-players", matchPlayers);
        server.register("MatchLiveStream/get-other-players", call -> {
            int matchId = call.body.optInt("MATCH_ID");
            String key = call.body.optString("PLAYER_NAME").trim().toLowerCase();
            java.util.Set<Integer> inMatch = new java.util.HashSet<>();
            for (JSONObject side : sides(server, matchId)) {
                JSONArray list = side.getJSONArray("PLAYERS");
                for (int i = 0; i < list.length(); i++) inMatch.add(list.getJSONObject(i).getInt("USER_ID"));
            }
            JSONArray players = new JSONArray();
            synchronized (server.users) {
                for (JSONObject user : server.users.values()) {
                    if (inMatch.contains(user.getInt("USER_ID")) || !user.optString("FULL_NAME").toLowerCase().contains(key)) continue;
                    players.put(new JSONObject().put("PLAYER_ID", user.getInt("USER_ID")).put("USER_ID", user.getInt("USER_ID"))
                            .put("FULL_NAME", user.optString("FULL_NAME")).put("IMAGE_URL", user.optString("IMAGE_URL")));
                }
            }
            return new JSONObject().put("PLAYERS", players);
        });
        server.register("MatchLiveStream/add-streaming-players", call -> {
            MatchActions.signedIn(server, call);
            JSONObject score = score(server, call.body.optInt("MATCH_ID"));
            JSONArray ids = call.body.optJSONArray("USER_ID");
            if (ids == null && call.body.optInt("USER_ID") != 0) ids = new JSONArray().put(call.body.optInt("USER_ID"));
            if (ids == null || ids.length() == 0) throw new StandInServer.Refusal(1, "Choose any cameraman");
            // the same call picks cameramen and the broadcaster: the socket event after it names the role
            score.put("PICKED", ids);
            return new JSONObject();
        });
        server.register("MatchLiveStream/add-external-streaming", call -> {
            MatchActions.signedIn(server, call);
            String url = call.body.optString("URL").trim();
            if (!url.startsWith("http")) throw new StandInServer.Refusal(1, "Please provide valid youtube url");
            score(server, call.body.optInt("MATCH_ID")).put("URL", url).put("STREAM_TYPE", "YOUTUBE");
            return new JSONObject();
        });
        server.register("Match/add-player-match-award", call -> {
            MatchActions.signedIn(server, call);
            int matchId = call.body.optInt("MATCH_ID");
            JSONArray ids = call.body.optJSONArray("USER_ID");
            if (ids == null || ids.length() == 0) throw new StandInServer.Refusal(1, "Choose the man of the match");
            JSONArray awards = new JSONArray();
            for (JSONObject side : sides(server, matchId)) {
                JSONArray list = side.getJSONArray("PLAYERS");
                for (int i = 0; i < list.length(); i++) {
                    for (int j = 0; j < ids.length(); j++) {
                        if (list.getJSONObject(i).getInt("USER_ID") == ids.optInt(j)) {
                            awards.put(new JSONObject().put("AWARD_NAME", call.body.optString("AWARD_NAME")).put("USER_ID", ids.optInt(j))
                                    .put("FULL_NAME", list.getJSONObject(i).getString("FULL_NAME")).put("IMAGE_URL", list.getJSONObject(i).getString("IMAGE_URL")));
                        }
                    }
                }
            }
            if (awards.length() == 0) throw new StandInServer.Refusal(1, "The player is not in this match");
            score(server, matchId).put("AWARDS", awards);
            return new JSONObject();
        });
    }

    // ---- wagon wheel: where the scored balls went (AXIS "x,y" sent with ball-update) ----

    static void registerWagonWheel(StandInServer server) {
        server.register("Player/list-wagon-wheel-details", call -> {
            int matchId = call.body.optInt("MATCH_ID");
            JSONArray teams = new JSONArray();
            JSONArray players = new JSONArray();
            for (JSONObject side : sides(server, matchId)) {
                teams.put(new JSONObject().put("TEAM_NAME", side.getString("TEAM_NAME")).put("MATCH_TEAM_ID", String.valueOf(side.getInt("MATCH_TEAM_ID"))));
                JSONArray list = side.getJSONArray("PLAYERS");
                for (int i = 0; i < list.length(); i++) players.put(new JSONObject(list.getJSONObject(i).toString()).put("TEAM_NAME", side.getString("TEAM_NAME")));
            }
            return new JSONObject().put("TEAM_LIST", teams).put("PLAYER_LIST", players);
        });
        server.register("Player/wagon-wheel-statistics", call -> {
            int matchId = call.body.optInt("MATCH_ID");
            Play play = play(server, matchId);
            int team = call.body.optInt("MATCH_TEAM_ID");
            JSONArray batsmen = call.body.optJSONArray("BATSMAN");
            java.util.Set<Integer> chosen = new java.util.HashSet<>();
            for (int i = 0; batsmen != null && i < batsmen.length(); i++) chosen.add(batsmen.optInt(i));
            JSONArray shots = new JSONArray();
            int runs = 0;
            int legal = 0;
            JSONObject teamHead = null;
            for (Innings inn : play.innings) {
                if (team != 0 && inn.batting.team.getInt("MATCH_TEAM_ID") != team) continue;
                if (team != 0) teamHead = inn.batting.team;
                for (JSONObject ball : inn.balls) {
                    if (!chosen.isEmpty() && !chosen.contains(ball.getInt("BATSMAN"))) continue;
                    runs += ball.getInt("RUNS");
                    if (!ball.getString("EXTRAS_TYPE").equals("WIDE")) legal++;
                    String[] axis = ball.getString("AXIS").split(",");
                    if (axis.length != 2) continue;
                    shots.put(new JSONObject().put("X_AXIS", Double.parseDouble(axis[0])).put("Y_AXIS", Double.parseDouble(axis[1]))
                            .put("RUNS", String.valueOf(ball.getInt("RUNS"))).put("OVER", ball.getString("OVER")).put("WICKET", String.valueOf(ball.getInt("WICKET"))));
                }
            }
            JSONObject data = new JSONObject().put("WAGON_WHEEL_DETAILS", shots);
            if (teamHead != null) {
                data.put("TEAM_NAME", teamHead.getString("TEAM_NAME")).put("IMAGE_URL", teamHead.getString("IMAGE_URL"))
                        .put("RUNS", String.valueOf(runs)).put("OVERS", oversOf(legal));
            } else if (!chosen.isEmpty()) {
                JSONArray details = new JSONArray();
                for (Innings inn : play.innings) {
                    for (Integer id : chosen) {
                        Batter bat = inn.batters.get(id);
                        JSONObject row = inn.batting.players.get(id);
                        if (row == null) continue;
                        details.put(new JSONObject(row.toString()).put("RUNS", String.valueOf(bat == null ? 0 : bat.runs))
                                .put("BALLS", String.valueOf(bat == null ? 0 : bat.balls)));
                    }
                }
                data.put("PLAYER_DETAILS", details);
            }
            return data;
        });
    }

    static String tossResult(Play play) {
        if (!play.score.has("TOSS_WON")) return "Toss not done yet";
        Innings first = play.innings.get(0);
        JSONObject won = first.batting.team.optInt("MATCH_TEAM_ID") == play.score.optInt("TOSS_WON") ? first.batting.team : first.fielding.team;
        return won.optString("TEAM_NAME") + " won the toss and chose to " + play.score.optString("TOSS_DECISION").toLowerCase();
    }

    // ---- the match: sides and players ----

    /** The signed-in user whose DEVICE_KEY came with the call. */

    /**
     * The two sides of a match as the scoring screens name them: MATCH_TEAM_ID, TEAM_ID, TEAM_NAME,
     * IMAGE_URL, ADMIN and PLAYERS (PLAYER_ID = USER_ID, MATCH_TEAM_PLAYER_ID, FULL_NAME,
     * IMAGE_URL), built from the match helper's rows (matches, match_teams, teams, users, guests).
     */
    static JSONObject[] sides(StandInServer server, int matchId) throws Exception {
        JSONObject match = MatchActions.match(server, matchId);
        int[] ids = {match.optInt("MATCH_TEAM_A_ID"), match.optInt("MATCH_TEAM_B_ID")};
        if (ids[0] == 0 || ids[1] == 0) throw new StandInServer.Refusal(1, "The match has no opponent yet");
        JSONObject[] sides = new JSONObject[2];
        for (int s = 0; s < 2; s++) {
            JSONObject side = row(server, "match_teams", "MATCH_TEAM_ID", ids[s]);
            JSONObject teamRow = row(server, "teams", "TEAM_ID", side.optInt("TEAM_ID"));
            JSONObject team = new JSONObject();
            team.put("MATCH_TEAM_ID", ids[s]);
            team.put("TEAM_ID", side.optInt("TEAM_ID"));
            team.put("TEAM_NAME", side.optString("TEAM_NAME"));
            team.put("IMAGE_URL", teamRow == null ? "" : teamRow.optString("IMAGE_URL"));
            team.put("ADMIN", teamRow == null ? match.optInt("USER_ID") : teamRow.optInt("USER_ID"));
            JSONArray players = new JSONArray();
            JSONArray list = side.optJSONArray("PLAYERS");
            for (int i = 0; list != null && i < list.length(); i++) {
                int userId = list.getInt(i);
                // the substitutes a side stored (update-match-team-substitute-player) do not play
                if (side.has("SUBSTITUTES") && DashboardActions.holdsPlayer(side.getJSONArray("SUBSTITUTES"), userId)) continue;
                JSONObject user = server.users.get(userId);
                if (user == null) user = row(server, "guest_players", "USER_ID", userId);
                players.put(new JSONObject().put("PLAYER_ID", userId).put("USER_ID", userId)
                        .put("MATCH_TEAM_PLAYER_ID", ids[s] * 1000 + i + 1)
                        .put("FULL_NAME", user == null ? "" : user.optString("FULL_NAME"))
                        .put("IMAGE_URL", user == null ? "" : user.optString("IMAGE_URL")));
            }
            team.put("PLAYERS", players);
            sides[s] = team;
        }
        return sides;
    }

    static JSONObject row(StandInServer server, String table, String key, int value) {
        synchronized (server.table(table)) {
            for (JSONObject row : server.table(table)) {
                if (row.optInt(key) == value) return row;
            }
        }
        return null;
    }

    static JSONObject teamHead(JSONObject side) throws Exception {
        return new JSONObject().put("TEAM_NAME", side.getString("TEAM_NAME")).put("IMAGE_URL", side.getString("IMAGE_URL"))
                .put("TEAM_ID", side.getInt("TEAM_ID")).put("MATCH_TEAM_ID", side.getInt("MATCH_TEAM_ID"));
    }

    /** The score row of a match (table match_scores), made on first use. */
    static JSONObject score(StandInServer server, int matchId) throws Exception {
        MatchActions.match(server, matchId);
        synchronized (server.table("match_scores")) {
            for (JSONObject score : server.table("match_scores")) {
                if (score.getInt("MATCH_ID") == matchId) return score;
            }
            JSONObject score = new JSONObject().put("MATCH_ID", matchId).put("EVENTS", new JSONArray());
            server.table("match_scores").add(score);
            return score;
        }
    }

    static void record(StandInServer server, int matchId, JSONObject event) throws Exception {
        JSONObject score = score(server, matchId);
        if (!score.has("TOSS_WON")) throw new StandInServer.Refusal(1, "The toss is not done yet");
        event.put("EVENT_ID", server.nextId("match_events"));
        score.getJSONArray("EVENTS").put(event);
        publish(server, matchId);
        TournamentMatchActions.played(server, matchId);
    }

    static int matchOfBatsman(StandInServer server, int playerId, JSONObject user) throws Exception {
        synchronized (server.table("match_scores")) {
            for (JSONObject score : server.table("match_scores")) {
                if (score.optInt("SCORER") != user.getInt("USER_ID")) continue;
                Play play = play(server, score.getInt("MATCH_ID"));
                if (play.striker == playerId || play.nonStriker == playerId) return score.getInt("MATCH_ID");
            }
        }
        throw new StandInServer.Refusal(1, "No match of yours has this batsman");
    }

    // ---- playing the record back ----

    static final class Side {
        final JSONObject team;
        final Map<Integer, JSONObject> players = new LinkedHashMap<>();

        Side(JSONObject team) throws Exception {
            this.team = team;
            JSONArray list = team.getJSONArray("PLAYERS");
            // the scorer's screens name a player in the match by MATCH_TEAM_PLAYER_ID (BATSMAN, BOWLER, WHO_OUT...)
            for (int i = 0; i < list.length(); i++) players.put(list.getJSONObject(i).getInt("MATCH_TEAM_PLAYER_ID"), list.getJSONObject(i));
        }

        boolean has(int playerId) {
            return players.containsKey(playerId);
        }
    }

    static final class Batter {
        int playerId;
        int battingId;
        int runs;
        int balls;
        int fours;
        int sixes;
        boolean out;
        boolean retired;
        String howOut = "not out";
    }

    static final class Bowler {
        int playerId;
        int bowlingId;
        int balls;
        int runs;
        int wickets;
        int maidens;
    }

    static final class Innings {
        Side batting;
        Side fielding;
        int runs;
        int wickets;
        int legal;
        final Map<Integer, Batter> batters = new LinkedHashMap<>();
        final Map<Integer, Bowler> bowlers = new LinkedHashMap<>();
        final List<JSONObject> balls = new ArrayList<>();

        String runStr() {
            return runs + "/" + wickets;
        }

        String overStr() {
            return "(" + legal / 6 + "." + legal % 6 + " Ovs)";
        }
    }

    static final class Play {
        JSONObject score;
        Side battingSide;
        Side fieldingSide;
        final List<Innings> innings = new ArrayList<>();
        Map<Integer, Batter> batters;
        String status = "TOSS";
        String result = "";
        int striker;
        int nonStriker;
        int bowler;
        int lastOverBowler;
        boolean needBowler = true;
        boolean over;

        Innings current() {
            return innings.get(innings.size() - 1);
        }

        boolean canDeclare() {
            return status.equals("LIVE") || status.equals("STRIKER") || status.equals("NON-STRIKER") || status.equals("BOWLER");
        }
    }

    static Play play(StandInServer server, int matchId) throws Exception {
        JSONObject score = score(server, matchId);
        Play play = new Play();
        play.score = score;
        if (!score.has("TOSS_WON")) return play;
        JSONObject[] sides = sides(server, matchId);
        boolean firstBats = (sides[0].getInt("MATCH_TEAM_ID") == score.getInt("TOSS_WON")) == score.getString("TOSS_DECISION").equals("BAT");
        Side a = new Side(firstBats ? sides[0] : sides[1]);
        Side b = new Side(firstBats ? sides[1] : sides[0]);
        int overs = score.getInt("OVERS");
        startInnings(play, a, b);
        JSONArray events = score.getJSONArray("EVENTS");
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            Innings inn = play.current();
            switch (event.getString("TYPE")) {
                case "BATSMAN": {
                    Batter batter = inn.batters.get(event.getInt("PLAYER"));
                    if (batter == null) {
                        batter = new Batter();
                        batter.playerId = event.getInt("PLAYER");
                        batter.battingId = event.getInt("EVENT_ID");
                        inn.batters.put(batter.playerId, batter);
                    }
                    batter.retired = false;
                    batter.howOut = "not out";
                    if (event.getInt("STRIKER") == 1) play.striker = batter.playerId;
                    else play.nonStriker = batter.playerId;
                    break;
                }
                case "BOWLER": {
                    play.bowler = event.getInt("PLAYER");
                    play.needBowler = false;
                    if (!inn.bowlers.containsKey(play.bowler)) {
                        Bowler bowler = new Bowler();
                        bowler.playerId = play.bowler;
                        bowler.bowlingId = event.getInt("EVENT_ID");
                        inn.bowlers.put(bowler.playerId, bowler);
                    }
                    break;
                }
                case "BALL":
                    ball(play, inn, event, overs);
                    break;
                case "RETIRE_BOWLER":
                    play.bowler = 0;
                    play.needBowler = true;
                    break;
                case "SWAP": {
                    int s = play.striker;
                    play.striker = play.nonStriker;
                    play.nonStriker = s;
                    break;
                }
                case "RETIRED": {
                    Batter batter = inn.batters.get(event.getInt("PLAYER"));
                    if (batter != null) {
                        batter.retired = true;
                        batter.howOut = "RETIRED HURT";
                        if (play.striker == batter.playerId) play.striker = 0;
                        if (play.nonStriker == batter.playerId) play.nonStriker = 0;
                    }
                    break;
                }
                case "PENALTY":
                    inn.runs += event.getInt("RUNS");
                    break;
                case "INNINGS":
                    startInnings(play, b, a);
                    break;
                case "DECLARE":
                    play.over = true;
                    break;
                case "PAUSE":
                    play.status = event.getString("STATUS");
                    break;
                default:
                    break;
            }
            if (!event.getString("TYPE").equals("PAUSE")) play.status = "";
        }
        settle(play, overs);
        return play;
    }

    static void startInnings(Play play, Side batting, Side fielding) {
        Innings inn = new Innings();
        inn.batting = batting;
        inn.fielding = fielding;
        play.innings.add(inn);
        play.battingSide = batting;
        play.fieldingSide = fielding;
        play.batters = inn.batters;
        play.striker = 0;
        play.nonStriker = 0;
        play.bowler = 0;
        play.lastOverBowler = 0;
        play.needBowler = true;
        play.over = false;
    }

    /** One ball: runs to the batsman and the bowler, a wicket, the strike, the end of an over. */
    static void ball(Play play, Innings inn, JSONObject ball, int overs) throws Exception {
        String type = ball.getString("EXTRAS_TYPE");
        String type1 = ball.getString("EXTRAS_TYPE1");
        boolean wide = type.equals("WIDE");
        boolean noBall = type.equals("NO BALL");
        boolean legal = !wide && !noBall;
        int runs = ball.getInt("RUNS");
        int extras = ball.getInt("EXTRAS") + ball.getInt("EXTRAS1");
        ball.put("INNING", play.innings.size()).put("OVER_INDEX", inn.legal / 6).put("TOTAL_RUNS", runs + extras);
        inn.balls.add(ball);
        inn.runs += runs + extras;
        Batter batter = inn.batters.get(ball.getInt("BATSMAN"));
        if (batter != null) {
            batter.runs += runs;
            if (!wide) batter.balls++;
            if (runs == 4) batter.fours++;
            if (runs == 6) batter.sixes++;
        }
        Bowler bowler = inn.bowlers.get(ball.getInt("BOWLER"));
        if (bowler != null) {
            bowler.runs += runs + (wide || noBall ? ball.getInt("EXTRAS") : 0);
            if (legal) bowler.balls++;
        }
        // runs the batsmen ran: off the bat, byes and leg byes, and what a wide went on for
        int crossed = runs + (type.equals("BYE") || type.equals("LEG BYE") ? ball.getInt("EXTRAS") : 0)
                + (type1.equals("BYE") || type1.equals("LEG BYE") ? ball.getInt("EXTRAS1") : 0)
                + (wide && type1.isEmpty() ? Math.max(0, ball.getInt("EXTRAS") - 1) : 0);
        if (crossed % 2 == 1) {
            int s = play.striker;
            play.striker = play.nonStriker;
            play.nonStriker = s;
        }
        if (ball.getInt("WICKET") == 1) {
            Batter out = inn.batters.get(ball.getInt("WHO_OUT") != 0 ? ball.getInt("WHO_OUT") : ball.getInt("BATSMAN"));
            if (out != null) {
                out.out = true;
                JSONObject bowlerRow = inn.fielding.players.get(ball.getInt("BOWLER"));
                String how = ball.getString("HOW_OUT");
                out.howOut = how.isEmpty() ? "out" : how + (how.equalsIgnoreCase("Run Out") || bowlerRow == null ? "" : " b " + bowlerRow.getString("FULL_NAME"));
                if (play.striker == out.playerId) play.striker = 0;
                if (play.nonStriker == out.playerId) play.nonStriker = 0;
            }
            inn.wickets++;
            if (bowler != null && !how(ball).equalsIgnoreCase("Run Out")) bowler.wickets++;
        }
        if (legal) {
            inn.legal++;
            if (inn.legal % 6 == 0) {
                int s = play.striker;
                play.striker = play.nonStriker;
                play.nonStriker = s;
                play.lastOverBowler = play.bowler;
                play.needBowler = true;
                if (bowler != null) {
                    int given = 0;
                    for (JSONObject b : inn.balls) if (b.getInt("OVER_INDEX") == inn.legal / 6 - 1 && b.getInt("BOWLER") == bowler.playerId) given += b.getInt("TOTAL_RUNS");
                    if (given == 0) bowler.maidens++;
                }
            }
        }
    }

    static String how(JSONObject ball) {
        return ball.optString("HOW_OUT");
    }

    /** Where the match stands after the record: what the scorer has to do next, and the result. */
    static void settle(Play play, int overs) {
        if (!play.status.isEmpty() && !play.status.equals("TOSS")) return;
        Innings inn = play.current();
        boolean allOut = inn.wickets >= Math.max(1, inn.batting.players.size() - 1);
        boolean oversDone = inn.legal >= overs * 6;
        boolean chased = play.innings.size() == 2 && inn.runs > play.innings.get(0).runs;
        if (play.innings.size() == 2 && (allOut || oversDone || chased || play.over)) {
            play.status = "COMPLETED";
            Innings first = play.innings.get(0);
            if (inn.runs > first.runs) {
                play.result = inn.batting.team.optString("TEAM_NAME") + " won by " + (inn.batting.players.size() - 1 - inn.wickets) + " wickets";
            } else if (inn.runs < first.runs) {
                play.result = first.batting.team.optString("TEAM_NAME") + " won by " + (first.runs - inn.runs) + " runs";
            } else {
                play.result = "Match tied";
            }
            return;
        }
        if (allOut || oversDone || play.over) {
            play.status = "INNINGS-BREAK";
            play.result = inn.batting.team.optString("TEAM_NAME") + " scored " + inn.runs + ". " + inn.fielding.team.optString("TEAM_NAME")
                    + " need " + (inn.runs + 1) + " runs to win";
            return;
        }
        if (play.innings.size() == 2) {
            play.result = inn.batting.team.optString("TEAM_NAME") + " need " + (play.innings.get(0).runs + 1 - inn.runs) + " runs in "
                    + (overs * 6 - inn.legal) + " balls";
        } else {
            String won = play.score.optString("TOSS_WON");
            String name = inn.batting.team.optInt("MATCH_TEAM_ID") == play.score.optInt("TOSS_WON") ? inn.batting.team.optString("TEAM_NAME")
                    : inn.fielding.team.optString("TEAM_NAME");
            play.result = won.isEmpty() ? "" : name + " won the toss and chose to " + play.score.optString("TOSS_DECISION").toLowerCase();
        }
        if (play.striker == 0) play.status = "STRIKER";
        else if (play.nonStriker == 0) play.status = "NON-STRIKER";
        else if (play.needBowler) play.status = "BOWLER";
        else play.status = "LIVE";
    }

    // ---- answers ----

    static JSONObject playerRow(Side side, int playerId) {
        return side.players.get(playerId);
    }

    static String name(Play play, int playerId) {
        for (Innings inn : play.innings) {
            JSONObject row = inn.batting.players.get(playerId);
            if (row == null) row = inn.fielding.players.get(playerId);
            if (row != null) return row.optString("FULL_NAME");
        }
        return "";
    }

    static String rate(int runs, int balls, int per) {
        return balls == 0 ? "0.0" : String.format(java.util.Locale.US, "%.1f", runs * (float) per / balls);
    }

    static String oversOf(int balls) {
        return balls / 6 + "." + balls % 6;
    }

    /** A team's players with both their batting and bowling figures in this match. */
    static JSONArray players(Play play, Side side, Innings batted, Innings bowled) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject row : side.players.values()) {
            int id = row.getInt("MATCH_TEAM_PLAYER_ID");
            JSONObject p = new JSONObject(row.toString());
            Batter bat = batted == null ? null : batted.batters.get(id);
            p.put("STRIKER", play.striker == id ? 1 : 0);
            p.put("RUNS", String.valueOf(bat == null ? 0 : bat.runs));
            p.put("BALLS", String.valueOf(bat == null ? 0 : bat.balls));
            p.put("STRIKE_RATE", rate(bat == null ? 0 : bat.runs, bat == null ? 0 : bat.balls, 100));
            p.put("OUT_TEXT", bat == null ? "YET TO BAT" : bat.out || bat.retired ? bat.howOut : "not out");
            if (bat != null) p.put("MATCH_BATTING_ID", bat.battingId);
            Bowler bowl = bowled == null ? null : bowled.bowlers.get(id);
            p.put("OVERS", oversOf(bowl == null ? 0 : bowl.balls));
            p.put("ECONOMY", rate(bowl == null ? 0 : bowl.runs, bowl == null ? 0 : bowl.balls, 6));
            p.put("WICKETS", String.valueOf(bowl == null ? 0 : bowl.wickets));
            boolean canBowl = id != play.lastOverBowler;
            p.put("CAN_BOWL", canBowl);
            if (!canBowl) p.put("REASON", "Bowled the last over");
            list.put(p);
        }
        return list;
    }

    static JSONObject batsmanRow(Play play, Innings inn, Batter bat) throws Exception {
        JSONObject row = inn.batting.players.get(bat.playerId);
        return new JSONObject().put("MATCH_BATTING_ID", bat.battingId).put("BATSMAN", bat.playerId).put("FULL_NAME", row.optString("FULL_NAME"))
                .put("IMAGE_URL", row.optString("IMAGE_URL")).put("STRIKER", play.striker == bat.playerId ? 1 : 0).put("BATTING_STYLE", "")
                .put("RUNS", String.valueOf(bat.runs)).put("BALLS", String.valueOf(bat.balls)).put("4S", String.valueOf(bat.fours))
                .put("6S", String.valueOf(bat.sixes)).put("STRIKE_RATE", rate(bat.runs, bat.balls, 100)).put("OUT_TEXT", bat.howOut);
    }

    static JSONObject bowlerRow(Innings inn, Bowler bowl) throws Exception {
        JSONObject row = inn.fielding.players.get(bowl.playerId);
        return new JSONObject().put("MATCH_BOWLING_ID", bowl.bowlingId).put("BOWLER", bowl.playerId).put("FULL_NAME", row.optString("FULL_NAME"))
                .put("IMAGE_URL", row.optString("IMAGE_URL")).put("RUNS", String.valueOf(bowl.runs)).put("BALLS", String.valueOf(bowl.balls))
                .put("OVERS", oversOf(bowl.balls)).put("MAIDEN", String.valueOf(bowl.maidens)).put("WICKETS", String.valueOf(bowl.wickets))
                .put("ECONOMY", rate(bowl.runs, bowl.balls, 6));
    }

    /** The balls of the over being bowled (the one the next ball belongs to), the latest first. */
    static JSONArray currentOver(Innings inn) throws Exception {
        JSONArray balls = new JSONArray();
        for (int i = inn.balls.size() - 1; i >= 0; i--) {
            JSONObject ball = inn.balls.get(i);
            if (ball.getInt("OVER_INDEX") != inn.legal / 6) continue;
            balls.put(new JSONObject().put("OVER", ball.getString("OVER")).put("RUNS", String.valueOf(ball.getInt("RUNS")))
                    .put("TOTAL_RUNS", String.valueOf(ball.getInt("TOTAL_RUNS"))).put("WICKET", String.valueOf(ball.getInt("WICKET")))
                    .put("EXTRAS", String.valueOf(ball.getInt("EXTRAS"))).put("EXTRAS_TYPE", ball.getString("EXTRAS_TYPE"))
                    .put("EXTRAS1", String.valueOf(ball.getInt("EXTRAS1"))).put("EXTRAS_TYPE1", ball.getString("EXTRAS_TYPE1")));
        }
        return balls;
    }

    static JSONObject teamScore(Play play, Side side, int index, boolean full) throws Exception {
        Innings batted = null;
        Innings bowled = null;
        for (Innings inn : play.innings) {
            if (inn.batting == side) batted = inn;
            else bowled = inn;
        }
        JSONObject team = new JSONObject();
        team.put("name", side.team.getString("TEAM_NAME")).put("logo", side.team.getString("IMAGE_URL"));
        team.put("team_id", side.team.getInt("TEAM_ID")).put("match_team_id", side.team.getInt("MATCH_TEAM_ID"));
        team.put("match_score_id", play.score.getInt("MATCH_ID") * 10 + index);
        team.put("run_str", batted == null ? "0/0" : batted.runStr()).put("over_str", batted == null ? "(0.0 Ovs)" : batted.overStr());
        if (full) team.put("players", players(play, side, batted, bowled));
        return team;
    }

    /** What the scoring screens load: the match, both teams, the batsmen in, the bowler on, the over. */
    static JSONObject details(StandInServer server, int matchId, JSONObject viewer, boolean full) throws Exception {
        JSONObject match = MatchActions.match(server, matchId);
        JSONObject score = score(server, matchId);
        Play play = play(server, matchId);
        JSONObject data = new JSONObject();
        data.put("IS_SCORECARD_SETTINGS", score.has("SETTINGS"));
        data.put("status_str", play.status).put("match_type", match.optInt("TOURNAMENT_ID") == 0 ? "MATCH" : "TOURNAMENT").put("result", play.result);
        if (match.optInt("TOURNAMENT_ID") != 0) {
            // no tournament data names a man of the match award, so AWARD_AVAILABLE stays unsent: the screen asks for the cup's awards
            data.put("tournament_id", String.valueOf(match.getInt("TOURNAMENT_ID")))
                    .put("TOURNAMENT_COMPLETED", "Completed".equals(TournamentActions.tournament(server, match.getInt("TOURNAMENT_ID")).optString("STATUS")));
        }
        data.put("can_match_declare", String.valueOf(play.canDeclare()));
        data.put("AWARD_ISSUED", score.has("AWARDS"));
        if (full) {
            JSONObject[] sides = sides(server, matchId);
            data.put("title", sides[0].getString("TEAM_NAME") + " vs " + sides[1].getString("TEAM_NAME"));
            data.put("location", match.optString("ADDRESS")).put("ball_type", match.optString("BALL_TYPE")).put("ground_id", match.optInt("GROUND_ID"));
            data.put("date", match.optString("MATCH_DATE")).put("total_players", match.optString("TOTAL_PLAYERS"));
            data.put("overs", score.optInt("OVERS"));
            data.put("user", viewer.optString("FULL_NAME"));
            data.put("scorer", score.optInt("SCORER") == viewer.getInt("USER_ID")).put("scorer_id", score.optInt("SCORER"));
        }
        JSONArray batsmen = new JSONArray();
        JSONArray bowlers = new JSONArray();
        JSONObject team = new JSONObject();
        if (play.innings.isEmpty()) {
            JSONObject[] sides = sides(server, matchId);
            Play none = new Play();
            none.score = score;
            for (int s = 0; s < 2; s++) {
                Side side = new Side(sides[s]);
                JSONObject t = new JSONObject().put("name", sides[s].getString("TEAM_NAME")).put("logo", sides[s].getString("IMAGE_URL"))
                        .put("team_id", sides[s].getInt("TEAM_ID")).put("match_team_id", sides[s].getInt("MATCH_TEAM_ID"))
                        .put("run_str", "0/0").put("over_str", "(0.0 Ovs)").put("players", players(none, side, null, null));
                team.put(s == 0 ? "teamA" : "teamB", t);
            }
            data.put("current_inning", 1).put("next_ball", "0.1");
        } else {
            Innings inn = play.current();
            for (Batter bat : inn.batters.values()) {
                if (bat.playerId == play.striker || bat.playerId == play.nonStriker) batsmen.put(batsmanRow(play, inn, bat));
            }
            Bowler bowl = inn.bowlers.get(play.bowler);
            if (bowl != null) bowlers.put(bowlerRow(inn, bowl));
            Side first = play.innings.get(0).batting;
            Side second = play.innings.get(0).fielding;
            team.put("teamA", teamScore(play, first, 1, full)).put("teamB", teamScore(play, second, 2, full));
            data.put("current_inning", play.innings.size()).put("next_ball", inn.legal / 6 + "." + (inn.legal % 6 + 1));
            data.put("over_balls", currentOver(inn));
        }
        team.put("TOSS_WON_BY", score.optInt("TOSS_WON")).put("TOSS_DECISION", score.optString("TOSS_DECISION"));
        data.put("team", team).put("batsman", batsmen).put("bowler", bowlers);
        return data;
    }

    /**
     * The match as the score feed writes it for the live scores list (Realtime Database node
     * live_scores/<match id>): status 1 live, 2 innings break, 3 completed; each side bats once.
     */
    static void feed(StandInServer server, int matchId, Play play) throws Exception {
        JSONObject match = MatchActions.match(server, matchId);
        JSONObject node = new JSONObject().put("id", matchId).put("trophy", "").put("type_str", play.score.getInt("OVERS") + " overs")
                .put("status", play.status.equals("COMPLETED") ? 3 : play.status.equals("INNINGS-BREAK") ? 2 : 1)
                .put("venue", new JSONObject().put("stadium", match.optString("ADDRESS")).put("location", ""))
                .put("date", new JSONObject().put("str_date", match.optString("MATCH_DATE")).put("end_date", match.optString("MATCH_DATE")).put("day", "1"))
                .put("result", play.result).put("overs", String.valueOf(play.score.getInt("OVERS"))).put("reduced_overs", "").put("reduced_method", "")
                .put("target", play.innings.size() == 2 ? String.valueOf(play.innings.get(0).runs + 1) : "").put("scorecard", play.status.equals("COMPLETED"));
        JSONObject teams = new JSONObject();
        Side[] sides = {play.innings.get(0).batting, play.innings.get(0).fielding};
        for (int s = 0; s < 2; s++) {
            Innings inn = null;
            for (Innings i : play.innings) if (i.batting == sides[s]) inn = i;
            JSONObject played = new JSONObject().put("status", inn == null ? 0 : 1);
            if (inn != null) {
                JSONObject extras = new JSONObject().put("total", 0).put("wide", 0).put("noball", 0).put("legbye", 0).put("bye", 0);
                for (JSONObject ball : inn.balls) {
                    extras.put("total", extras.getInt("total") + ball.getInt("EXTRAS") + ball.getInt("EXTRAS1"));
                    String key = ball.getString("EXTRAS_TYPE").toLowerCase().replace(" ", "");
                    if (extras.has(key)) extras.put(key, extras.getInt(key) + ball.getInt("EXTRAS"));
                }
                JSONObject batsmen = new JSONObject();
                for (Batter bat : inn.batters.values()) {
                    batsmen.put("p" + bat.playerId, new JSONObject().put("name", inn.batting.players.get(bat.playerId).optString("FULL_NAME")).put("runs", bat.runs)
                            .put("balls", bat.balls).put("4s", bat.fours).put("6s", bat.sixes).put("sr", Double.valueOf(rate(bat.runs, bat.balls, 100))).put("how_out", bat.howOut));
                }
                JSONObject bowlers = new JSONObject();
                for (Bowler bowl : inn.bowlers.values()) {
                    bowlers.put("p" + bowl.playerId, new JSONObject().put("name", inn.fielding.players.get(bowl.playerId).optString("FULL_NAME")).put("maiden", bowl.maidens)
                            .put("overs", Double.valueOf(oversOf(bowl.balls))).put("wickets", bowl.wickets).put("runs", bowl.runs).put("econ", Double.valueOf(rate(bowl.runs, bowl.balls, 6))));
                }
                played.put("runs", inn.runs).put("wickets", inn.wickets).put("overs", Double.valueOf(oversOf(inn.legal))).put("rr", Double.valueOf(rate(inn.runs, inn.legal, 6)))
                        .put("run_str", inn.runStr()).put("over_str", oversOf(inn.legal)).put("extras", extras).put("batsmen", batsmen).put("bowler", bowlers);
            }
            teams.put(s == 0 ? "teamA" : "teamB", new JSONObject().put("name", sides[s].team.getString("TEAM_NAME")).put("sh_name", "")
                    .put("logo", sides[s].team.optString("IMAGE_URL")).put("innings1", played).put("innings2", new JSONObject().put("status", 0)));
        }
        node.put("title", sides[0].team.getString("TEAM_NAME") + " vs " + sides[1].team.getString("TEAM_NAME")).put("team", teams);
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("live_scores").child(String.valueOf(matchId)).setValue(StandInServer.plain(node));
    }

    /** Keeps the socket side's live score of the match in step with the record. */
    static void publish(StandInServer server, int matchId) throws Exception {
        JSONObject score = score(server, matchId);
        if (!score.has("TOSS_WON")) return;
        Play play = play(server, matchId);
        feed(server, matchId, play);
        Innings inn = play.current();
        JSONObject live = new JSONObject();
        live.put("MATCH_ID", String.valueOf(matchId)).put("SCORER", String.valueOf(score.optInt("SCORER")));
        live.put("RESULT", play.result).put("STATUS_STR", play.status).put("MATCH_TYPE", "MATCH");
        if (score.has("STREAM_TYPE")) {
            live.put("IS_STREAM", true).put("STREAM_ID", String.valueOf(StreamingActions.live(score)))
                    .put("STREAM_TYPE", score.getString("STREAM_TYPE")).put("URL", score.optString("URL"));
        }
        Side first = play.innings.get(0).batting;
        Side second = play.innings.get(0).fielding;
        String[] keys = {"TEAM_A", "TEAM_B"};
        Side[] sides = {first, second};
        for (int s = 0; s < 2; s++) {
            Innings batted = null;
            for (Innings i : play.innings) if (i.batting == sides[s]) batted = i;
            StringBuilder ids = new StringBuilder();
            for (Integer id : sides[s].players.keySet()) ids.append(ids.length() == 0 ? "" : ",").append(id);
            live.put(keys[s], new JSONObject().put(keys[s] + "_NAME", sides[s].team.getString("TEAM_NAME"))
                    .put("RUN_STR", batted == null ? "Yet to bat" : batted.runStr() + " " + batted.overStr())
                    .put("TEAM_ADMIN_USER_ID", String.valueOf(sides[s].team.optInt("ADMIN"))).put("TEAM_PLAYERS", ids.toString()));
        }
        JSONArray batting = new JSONArray();
        for (Batter bat : inn.batters.values()) {
            if (bat.playerId == play.striker || bat.playerId == play.nonStriker) batting.put(batsmanRow(play, inn, bat));
        }
        JSONArray bowling = new JSONArray();
        if (inn.bowlers.containsKey(play.bowler)) bowling.put(bowlerRow(inn, inn.bowlers.get(play.bowler)));
        live.put("BATTING", batting).put("BOWLING", bowling).put("CURRENT_OVER", currentOver(inn));
        if (play.innings.size() == 2 && !play.status.equals("COMPLETED")) {
            live.put("REQUIRED_RUN", String.valueOf(play.innings.get(0).runs + 1 - inn.runs));
        }
        server.liveScores.put(String.valueOf(matchId), live);
        MatchActions.match(server, matchId).put("STATUS", play.status.equals("COMPLETED") ? "Completed" : "Live");
    }
}

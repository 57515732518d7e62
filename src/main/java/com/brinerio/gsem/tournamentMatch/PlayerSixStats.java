/*
 * Holds one player's batting, bowling, fielding and MVP figures read from a JSON object, exposed
 * through getters. The constructor first reads top-level keys and then a nested PLAYER_DETAILS
 * object, whose keys overwrite matching top-level values. Fields start at zero, "" or "0", so any
 * absent key keeps that default. A parse failure prints its trace and stops reading, and the
 * object is still built.
 */
package com.brinerio.gsem.tournamentMatch;

import org.json.JSONObject;

public class PlayerSixStats {

    /**
     * Counts default to 0, so a key missing from the JSON shows as zero.
     */
    private int playerId = 0, idFallback = 0, matches = 0, innings = 0, notOut = 0, runs = 0, highestScore = 0;
    private int centuries = 0, fifties = 0, fours = 0, sixes = 0, balls = 0, wickets = 0, fiveWickets = 0;
    private int tenWickets = 0, catches = 0, runOuts = 0, caughtAndBowled = 0, stumpings = 0, assistRunOuts = 0;
    /**
     * runsScored comes only from the top-level RUNS key and runs only from PLAYER_DETAILS.RUNS, so
     * the two can differ for one player.
     */
    private int runsScored = 0;
    /**
     * bestBowling and economy are read with getString and stay text. Both default to "0" when
     * absent.
     */
    private String playerName = "", imageUrl = "", teamName = "", bestBowling = "0", economy = "0";
    /**
     * MVP, average and strike rate are read with getDouble, which also accepts numeric strings.
     */
    private double battingMvp = 0.0, bowlingMvp = 0.0, fieldingMvp = 0.0, totalMvp = 0.0;
    private double average = 0.0, strikeRate = 0.0;

    public PlayerSixStats(final JSONObject player) {

        try {

            // Each key is read only when has() finds it, since a get on a missing key throws. A
            // present key of the wrong type still throws and ends parsing in the catch below.
            if (player.has("PLAYER_ID")) {

                this.playerId = player.getInt("PLAYER_ID");
            }

            if (player.has("")) {

                this.idFallback = player.getInt("");
            }

            // PLAYER_NAME is read after FULL_NAME, so it wins when both are present.
            if (player.has("FULL_NAME")) {
                this.playerName = player.getString("FULL_NAME");
            }

            if (player.has("PLAYER_NAME")) {
                this.playerName = player.getString("PLAYER_NAME");
            }

            if (player.has("IMAGE_URL")) {
                this.imageUrl = player.getString("IMAGE_URL");
            }

            if (player.has("TEAM_NAME")) {
                this.teamName = player.getString("TEAM_NAME");
            }

            if (player.has("BATTING_MVP")) {
                this.battingMvp = player.getDouble("BATTING_MVP");
            }

            if (player.has("BOWLING_MVP")) {
                this.bowlingMvp = player.getDouble("BOWLING_MVP");
            }

            if (player.has("FIELDING_MVP")) {
                this.fieldingMvp = player.getDouble("FIELDING_MVP");
            }

            if (player.has("TOTAL_MVP")) {
                this.totalMvp = player.getDouble("TOTAL_MVP");
            }

            // Top-level 4S and 6S are kept only when PLAYER_DETAILS lacks them, because the nested
            // values are read later.
            if (player.has("4S")) {
                this.fours = player.getInt("4S");
            }

            // Top-level RUNS fills runsScored, not runs.
            if (player.has("RUNS")) {
                this.runsScored = player.getInt("RUNS");
            }

            if (player.has("6S")) {
                this.sixes = player.getInt("6S");
            }

            // Read last, so nested BATTING_MVP, BOWLING_MVP, FIELDING_MVP, TOTAL_MVP, 4S and 6S
            // override the top-level ones. A PLAYER_DETAILS value that is not an object throws
            // here.
            if (player.has("PLAYER_DETAILS")) {

                final JSONObject details = player.getJSONObject("PLAYER_DETAILS");

                // BATTING is read before BATTING_MVP, so BATTING_MVP wins when the nested object
                // has both.
                if (details.has("BATTING")) {
                    this.battingMvp = details.getDouble("BATTING");
                }

                if (details.has("BATTING_MVP")) {
                    this.battingMvp = details.getDouble("BATTING_MVP");
                }

                if (details.has("BOWLING_MVP")) {
                    this.bowlingMvp = details.getDouble("BOWLING_MVP");
                }

                if (details.has("FIELDING_MVP")) {
                    this.fieldingMvp = details.getDouble("FIELDING_MVP");
                }

                if (details.has("TOTAL_MVP")) {
                    this.totalMvp = details.getDouble("TOTAL_MVP");
                }

                // AVERAGE and SR are taken as sent, not computed from runs, innings or balls.
                if (details.has("AVERAGE")) {
                    this.average = details.getDouble("AVERAGE");
                }

                if (details.has("SR")) {
                    this.strikeRate = details.getDouble("SR");
                }

                // getInt truncates a fractional number, so 12.7 is stored as 12.
                if (details.has("MATCHES")) {
                    this.matches = details.getInt("MATCHES");
                }

                if (details.has("INNINGS")) {
                    this.innings = details.getInt("INNINGS");
                }

                if (details.has("NOT_OUT")) {
                    this.notOut = details.getInt("NOT_OUT");
                }

                if (details.has("RUNS")) {
                    this.runs = details.getInt("RUNS");
                }

                if (details.has("HIGHEST_SCORE")) {
                    this.highestScore = details.getInt("HIGHEST_SCORE");
                }

                if (details.has("100S")) {
                    this.centuries = details.getInt("100S");
                }

                if (details.has("50S")) {
                    this.fifties = details.getInt("50S");
                }

                if (details.has("4S")) {
                    this.fours = details.getInt("4S");
                }

                if (details.has("6S")) {
                    this.sixes = details.getInt("6S");
                }

                if (details.has("BALLS")) {
                    this.balls = details.getInt("BALLS");
                }

                if (details.has("WICKETS")) {
                    this.wickets = details.getInt("WICKETS");
                }

                if (details.has("5W")) {
                    this.fiveWickets = details.getInt("5W");
                }

                if (details.has("10W")) {
                    this.tenWickets = details.getInt("10W");
                }

                // BBI and ECONOMY keep the text as sent.
                if (details.has("BBI")) {
                    this.bestBowling = details.getString("BBI");
                }

                if (details.has("ECONOMY")) {
                    this.economy = details.getString("ECONOMY");
                }

                if (details.has("RUN_OUTS")) {
                    this.runOuts = details.getInt("RUN_OUTS");
                }

                if (details.has("CB")) {
                    this.caughtAndBowled = details.getInt("CB");
                }

                if (details.has("STUMPINGS")) {
                    this.stumpings = details.getInt("STUMPINGS");
                }

                if (details.has("ASSIST_RUN_OUT")) {
                    this.assistRunOuts = details.getInt("ASSIST_RUN_OUT");
                }

                if (details.has("CATCHES")) {
                    this.catches = details.getInt("CATCHES");
                }
            }

        } catch (Exception e) {

            // One try covers every key, so the first bad value leaves itself and all later fields
            // at their defaults, while earlier fields keep what they read.
            e.printStackTrace();
        }
    }

    public double getStrikeRate() {
        return strikeRate;
    }

    public int getStumpings() {
        return stumpings;
    }

    public int getTenWickets() {
        return tenWickets;
    }

    public int getWickets() {
        return wickets;
    }

    public int getAssistRunOuts() {
        return assistRunOuts;
    }

    public double getAverage() {
        return average;
    }

    public String getBestBowling() {
        return bestBowling;
    }

    public int getBalls() {
        return balls;
    }

    public double getBattingMvp() {
        return battingMvp;
    }

    public double getBowlingMvp() {
        return bowlingMvp;
    }

    public int getCatches() {
        return catches;
    }

    public int getCaughtAndBowled() {
        return caughtAndBowled;
    }

    public String getEconomy() {
        return economy;
    }

    public double getFieldingMvp() {
        return fieldingMvp;
    }

    public int getFifties() {
        return fifties;
    }

    public int getFiveWickets() {
        return fiveWickets;
    }

    public int getFours() {
        return fours;
    }

    public int getHighestScore() {
        return highestScore;
    }

    /**
     * Top-level RUNS value. getRuns returns the PLAYER_DETAILS one.
     */
    public int getRunsScored() {
        return runsScored;
    }

    public int getCenturies() {
        return centuries;
    }

    public int getInnings() {
        return innings;
    }

    public int getMatches() {
        return matches;
    }

    public int getNotOut() {
        return notOut;
    }

    public double getTotalMvp() {
        return totalMvp;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public int getRunOuts() {
        return runOuts;
    }

    /**
     * PLAYER_DETAILS RUNS value. getRunsScored returns the top-level one.
     */
    public int getRuns() {
        return runs;
    }

    public int getSixes() {
        return sixes;
    }
}

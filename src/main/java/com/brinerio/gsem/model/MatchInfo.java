/*
 * Summary of one match read from a JSON feed: status and result text, date, time, venue,
 * tournament id, and for each side its name, logo, batting flag and first-innings runs, wickets
 * and overs. The constructor first resets every field to 0, false or an empty string, so the
 * getters return no nulls. It then fills in what the JSON offers, and the getters only read.
 */
package com.brinerio.gsem.model;

import org.json.JSONObject;

public class MatchInfo {
    /**
     * Fields are package-private, so other classes in this package can read or change them
     * directly, not only through the getters.
     */
    int matchId, scorerId;
    boolean scorecard, teamABatting;
    boolean teamBBatting;
    String statusText, result, teamAName, teamBName, status;
    String teamALogo, teamBLogo, teamBOvers, teamAOvers, dateString, time, location, tournamentId;
    int teamARuns, teamAWickets, teamBRuns, teamBWickets;
    private String spareText, spareTextTwo;

    /**
     * The constructor needs date, venue, team, team.teamA, team.teamB and an innings1 under each
     * team. These are fetched before any value is read, so if one is missing the exception leaves
     * every field at its reset value. Every other key is optional and checked with has, so an
     * absent key also keeps its reset value. A key that is present but cannot be converted throws
     * and stops the reads after it. For example, a bad runs value under teamA's innings1 leaves
     * team A's wickets and overs and all of team B's score at 0 or empty.
     */
    public MatchInfo(JSONObject jsonObject) {
        matchId = 0;
        teamARuns = 0;
        teamAWickets = 0;
        teamBRuns = 0;
        teamBWickets = 0;
        scorerId = 0;
        scorecard = false;
        teamABatting = false;
        teamBBatting = false;
        statusText = "";
        result = "";
        teamAName = "";
        teamBName = "";
        status = "";
        teamALogo = "";
        teamBLogo = "";
        teamBOvers = "";
        teamAOvers = "";
        dateString = "";
        time = "";
        location = "";
        tournamentId = "";
        spareText = "";
        spareTextTwo = "";
        try {
            JSONObject dateObject = jsonObject.getJSONObject("date");
            JSONObject venueObject = jsonObject.getJSONObject("venue");
            JSONObject teamObject = jsonObject.getJSONObject("team");
            JSONObject teamA = teamObject.getJSONObject("teamA");
            JSONObject teamB = teamObject.getJSONObject("teamB");
            JSONObject teamAInnings = teamA.getJSONObject("innings1");
            JSONObject teamBInnings = teamB.getJSONObject("innings1");
            if (jsonObject.has("id")) matchId = jsonObject.getInt("id");
            if (jsonObject.has("status")) status = jsonObject.getString("status");
            if (jsonObject.has("tournament_id")) tournamentId = jsonObject.getString("tournament_id");
            if (jsonObject.has("status_str")) statusText = jsonObject.getString("status_str");
            if (jsonObject.has("scorer_id")) scorerId = jsonObject.getInt("scorer_id");
            if (jsonObject.has("result")) result = jsonObject.getString("result");
            if (jsonObject.has("scorecard")) scorecard = jsonObject.getBoolean("scorecard");
            if (dateObject.has("str_date")) dateString = dateObject.getString("str_date");
            if (dateObject.has("time")) time = dateObject.getString("time");
            if (venueObject.has("location")) location = venueObject.getString("location");
            if (teamA.has("name")) teamAName = teamA.getString("name");
            if (teamA.has("logo")) teamALogo = teamA.getString("logo");
            if (teamA.has("is_batting")) teamABatting = teamA.getBoolean("is_batting");
            if (teamB.has("name")) teamBName = teamB.getString("name");
            if (teamB.has("logo")) teamBLogo = teamB.getString("logo");
            if (teamB.has("is_batting")) teamBBatting = teamB.getBoolean("is_batting");
            // Scores come only from innings1 of each side, and no other innings in the feed is
            // read.
            if (teamAInnings.has("runs")) teamARuns = teamAInnings.getInt("runs");
            if (teamAInnings.has("wickets")) teamAWickets = teamAInnings.getInt("wickets");
            if (teamAInnings.has("over_str")) teamAOvers = teamAInnings.getString("over_str");
            if (teamBInnings.has("runs")) teamBRuns = teamBInnings.getInt("runs");
            if (teamBInnings.has("wickets")) teamBWickets = teamBInnings.getInt("wickets");
            if (teamBInnings.has("over_str")) teamBOvers = teamBInnings.getString("over_str");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDateString() {
        return dateString;
    }

    public String getResult() {
        return result;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getLocation() {
        return location;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTime() {
        return time;
    }

    public int getScorerId() {
        return scorerId;
    }

    public String getTeamALogo() {
        return teamALogo;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getTeamAOvers() {
        return teamAOvers;
    }

    public int getTeamARuns() {
        return teamARuns;
    }

    public int getTeamAWickets() {
        return teamAWickets;
    }

    public String getTeamBLogo() {
        return teamBLogo;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getTeamBOvers() {
        return teamBOvers;
    }

    public int getTeamBRuns() {
        return teamBRuns;
    }

    public int getTeamBWickets() {
        return teamBWickets;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public boolean isTeamABatting() {
        return teamABatting;
    }
}

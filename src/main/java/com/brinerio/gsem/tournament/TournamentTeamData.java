/*
 * Parses one team's standings row from a JSON object into strings: ids, name, image URL, matches,
 * wins, losses, ties, no-results, points and NRR. The values stay as strings, with no numeric
 * conversion.
 */
package com.brinerio.gsem.tournament;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentTeamData {
    /**
     * Every field starts empty, so a key that is absent from the JSON reads back as an empty
     * string.
     */
    private String tournamentTeamId = "", teamId = "", teamName = "", imageUrl = "", matches = "", won = "", lost = "", tie = "",
    noResult = "", points = "", nrr = "";
    public TournamentTeamData(JSONObject teamInfo)
    {
        // Each key is read only when present. A JSONException partway through ends the
        // constructor, leaving earlier fields set and the rest empty.
        try {
            // The tournament-team id and the team id are stored, but no getter in this class
            // exposes them.
            if(teamInfo.has("TOURNAMENT_TEAM_ID"))
                this.tournamentTeamId = teamInfo.getString("TOURNAMENT_TEAM_ID");
            if(teamInfo.has("TEAM_ID"))
                this.teamId = teamInfo.getString("TEAM_ID");
            if(teamInfo.has("TEAM_NAME"))
                this.teamName = teamInfo.getString("TEAM_NAME");
            if(teamInfo.has("IMAGE_URL"))
                this.imageUrl = teamInfo.getString("IMAGE_URL");
            if(teamInfo.has("MATCHES"))
                this.matches = teamInfo.getString("MATCHES");
            if(teamInfo.has("WON"))
                this.won = teamInfo.getString("WON");
            if(teamInfo.has("LOST"))
                this.lost = teamInfo.getString("LOST");
            if(teamInfo.has("TIE"))
                this.tie = teamInfo.getString("TIE");
            if(teamInfo.has("NO_RESULT"))
                this.noResult = teamInfo.getString("NO_RESULT");
            if(teamInfo.has("POINTS"))
                this.points = teamInfo.getString("POINTS");
            if(teamInfo.has("NRR"))
                this.nrr = teamInfo.getString("NRR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getLost() {
        return lost;
    }

    public String getMatches() {
        return matches;
    }

    public String getNoResult() {
        return noResult;
    }

    public String getNrr() {
        return nrr;
    }

    public String getPoints() {
        return points;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTie() {
        return tie;
    }

    public String getWon() {
        return won;
    }
}

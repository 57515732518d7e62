/*
 * Holds the state of one match being set up for scoring, from the toss and batting choice to the
 * opening striker, non-striker and bowler. toJsonObject turns that state into a JSON object.
 * Fields start from fixed values and are changed through setters. toJsonObject reads them all at
 * once, so every setter the caller needs must run before it. All ids are kept as strings except
 * matchId.
 */
package com.brinerio.gsem.model;

import org.json.JSONObject;

public class MatchModel {
    private int matchId = 0;
    /**
     * Ids default to 0 and the team names to fixed labels, so unset values still serialize. The
     * match team ids start as 1 and 2, and teamId starts as 3.
     */
    private String tournId = "0", wonTeamId = "0", tossWonMatchTeamId = "0", tossLossTeamId = "0",
            tossLossMatchTeamId = "0", spareTeamId = "0", spareTeamIdTwo = "0", strikerId = "0",
            nonStrikerId = "0", bowlerId = "0", teamAName = "team a", teamBName = "team b", matchTeamAId = "1",
            matchTeamBId = "2", teamId = "3", matchStage = "0", matchStatus = "0", wonTeamName = "";
    /**
     * When true, getSelectedMatchTeamId gives the toss winner's match team id and the JSON says
     * BAT. When false, it gives the toss loser's id and the JSON says BOWL.
     */
    private boolean batChosen = true;

    public String getMatchStage() {
        return matchStage;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchStage(String matchStage) {
        this.matchStage = matchStage;
    }

    public void setBatChosen(boolean batChosen) {
        this.batChosen = batChosen;
    }


    /**
     * Example: with tossWonMatchTeamId 7, tossLossMatchTeamId 8 and batChosen false, this returns
     * 8.
     */
    public String getSelectedMatchTeamId() {
        return batChosen ? tossWonMatchTeamId : tossLossMatchTeamId;
    }

    public void setBowlerId(String bowlerId) {
        this.bowlerId = bowlerId;
    }

    public String getBowlerId() {
        return bowlerId;
    }

    public void setMatchTeamAId(String matchTeamAId) {
        this.matchTeamAId = matchTeamAId;
    }

    /**
     * Keys are written in a fixed order. If a put throws, the exception is swallowed and the
     * object is returned with only the keys written before it.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("matchId", matchId);
            jsonObject.put("tournId", tournId);
            jsonObject.put("teamAname", teamAName);
            jsonObject.put("teamBname", teamBName);
            jsonObject.put("matchTeamAId", matchTeamAId);
            jsonObject.put("matchTeamBId", matchTeamBId);
            jsonObject.put("TeamId", teamId);
            jsonObject.put("won_team_id", wonTeamId);
            jsonObject.put("won_team_name", wonTeamName);
            // The choice is sent twice: once as the text BAT or BOWL, and once as the boolean
            // isBatChoosen.
            jsonObject.put("bat_or_bowl", batChosen ? "BAT" : "BOWL");
            jsonObject.put("tossWonTeamId", wonTeamId);
            jsonObject.put("tossLossTeamId", tossLossTeamId);
            jsonObject.put("tossWonMatchTeamId", tossWonMatchTeamId);
            jsonObject.put("tossLossMatchTeamId", tossLossMatchTeamId);
            jsonObject.put("isBatChoosen", batChosen);
            jsonObject.put("strikerId", strikerId);
            jsonObject.put("nonStrikerId", nonStrikerId);
            jsonObject.put("bowlerId", bowlerId);
        } catch (Exception e) {
        }
        return jsonObject;
    }


    public void setMatchTeamBId(String matchTeamBId) {
        this.matchTeamBId = matchTeamBId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setNonStrikerId(String nonStrikerId) {
        this.nonStrikerId = nonStrikerId;
    }

    public String getMatchTeamAId() {
        return matchTeamAId;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getMatchTeamBId() {
        return matchTeamBId;
    }

    public void setStrikerId(String strikerId) {
        this.strikerId = strikerId;
    }

    public String getNonStrikerId() {
        return nonStrikerId;
    }

    public void setTeamAName(String teamAName) {
        this.teamAName = teamAName;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setTeamBName(String teamBName) {
        this.teamBName = teamBName;
    }

    public String getStrikerId() {
        return strikerId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public void setTossLossMatchTeamId(String tossLossMatchTeamId) {
        this.tossLossMatchTeamId = tossLossMatchTeamId;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public void setTossWonMatchTeamId(String tossWonMatchTeamId) {
        this.tossWonMatchTeamId = tossWonMatchTeamId;
    }

    /**
     * Returns empty only when wonTeamId is an empty string. Its default of 0, or any other value,
     * gives BAT or BOWL according to batChosen.
     */
    public String getBatOrBowl() {
        if (wonTeamId.equals(""))
            return "";
        return batChosen ? "BAT" : "BOWL";
    }

    public void setWonTeamName(String wonTeamName) {
        this.wonTeamName = wonTeamName;
    }

    public String getTossLossMatchTeamId() {
        return tossLossMatchTeamId;
    }

    public void setTournId(String tournId) {
        this.tournId = tournId;
    }

    public String getTossWonMatchTeamId() {
        return tossWonMatchTeamId;
    }

    public String getWonTeamName() {
        return wonTeamName;
    }

    public String getTournId() {
        return tournId;
    }

    public boolean isBatChosen() {
        return batChosen;
    }
}

/*
 * Model of one tournament match, built from a JSON object and later merged with score updates. The
 * constructor copies fixture fields such as number, date, time, player counts, address and both
 * teams when their keys are present. Any absent key keeps its default of an empty string or false.
 * updateScore takes a separate score payload and fills in scorer, status, each team's run string,
 * current status and additional info. The getters return these stored values.
 */
package com.brinerio.gsem.tournament;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class TournamentMatch {
    /**
     * Team objects from the latest score payload, kept apart from teamAJson and teamBJson, which
     * come from the fixture data.
     */
    private JSONObject teamAObject;
    private JSONObject teamBObject;
    private String matchNo = "";
    private String matchId = "";
    private String date = "";
    private String time = "";
    private String requiredPlayers = "";
    private String totalPlayers = "";
    private String availablePlayers = "";
    private String matchLevel = "";
    private String address = "";
    private String openfireUsername = "";
    private String dateDiff = "";
    private String type = "";
    private String teamAId = "";
    private String teamAName = "";
    private String teamAMatchTeamId = "";
    private String teamAImageUrl = "";
    private String teamBId = "";
    private String teamBName = "";
    private String teamBMatchTeamId = "";
    private String teamBImageUrl = "";
    private String scorer = "";
    private String status = "";
    private String isScorer = "";
    private JSONObject teamAJson;
    private JSONObject teamBJson;
    private String runStrA = "";
    private String runStrB = "";
    private String additionalInfo = "";
    private boolean canToss = false;
    private String currentStatus = "";


    /**
     * Each key is read only when present. A present key with an unreadable value, or a team object
     * missing one of its four keys, throws and is caught below, so every field after the failing
     * one keeps its default.
     */
    public TournamentMatch(JSONObject object) {
        try {
            if (object.has("MATCH_NO")) {
                this.matchNo = object.getString("MATCH_NO");
            }
            // getBoolean accepts a JSON boolean or the strings "true" and "false" ignoring case,
            // and throws on any other value.
            if (object.has("CAN_TOSS")) {
                this.canToss = object.getBoolean("CAN_TOSS");
            }
            if (object.has("MATCH_ID")) {
                this.matchId = object.getString("MATCH_ID");
            }
            if (object.has("DATE")) {
                this.date = object.getString("DATE");
            }
            if (object.has("TIME")) {
                this.time = object.getString("TIME");
            }
            if (object.has("TOTAL_PLAYERS")) {
                this.totalPlayers = object.getString("TOTAL_PLAYERS");
            }
            if (object.has("REQUIRED_PLAYERS")) {
                this.requiredPlayers = object.getString("REQUIRED_PLAYERS");
            }
            if (object.has("AVAILABLE_PLAYERS")) {
                this.availablePlayers = object.getString("AVAILABLE_PLAYERS");
            }
            if (object.has("ADDRESS")) {
                this.address = object.getString("ADDRESS");
            }
            if (object.has("MATCH_LEVEL")) {
                this.matchLevel = object.getString("MATCH_LEVEL");
            }
            if (object.has("OPENFIRE_USERNAME")) {
                this.openfireUsername = object.getString("OPENFIRE_USERNAME");
            }
            if (object.has("DATE_DIFF")) {
                this.dateDiff = object.getString("DATE_DIFF");
            }
            if (object.has("TYPE")) {
                this.type = object.getString("TYPE");
            }
            // All four team keys are needed once TEAM_A is present. A TEAM_A without IMAGE_URL
            // still sets the team id, match team id and name, then jumps to the catch, skipping
            // TEAM_B and IS_SCORER.
            if (object.has("TEAM_A")) {
                this.teamAJson = object.getJSONObject("TEAM_A");
                this.teamAId = this.teamAJson.getString("TEAM_ID");
                this.teamAMatchTeamId = this.teamAJson.getString("MATCH_TEAM_ID");
                this.teamAName = this.teamAJson.getString("TEAM_NAME");
                this.teamAImageUrl = this.teamAJson.getString("IMAGE_URL");
            }
            if (object.has("TEAM_B")) {
                this.teamBJson = object.getJSONObject("TEAM_B");
                this.teamBId = this.teamBJson.getString("TEAM_ID");
                this.teamBMatchTeamId = this.teamBJson.getString("MATCH_TEAM_ID");
                this.teamBName = this.teamBJson.getString("TEAM_NAME");
                this.teamBImageUrl = this.teamBJson.getString("IMAGE_URL");
            }
            if (object.has("IS_SCORER")) {
                this.isScorer = object.getString("IS_SCORER");
            }


        } catch (Exception excep) {
            // Errors are only logged, so the caller gets a partly filled object rather than an
            // exception.
            Log.e("HomepageSlides", "excep " + excep);
        }
    }

    public  String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    /**
     * Reads RUN_STR from one team object. A missing key leaves runStrA unchanged, so an earlier
     * score string stays.
     */
    public void setRunStrA(JSONObject object) {
        try {
            if (object.has("RUN_STR")) {
                this.runStrA = object.getString("RUN_STR");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAddress() {
        return address;
    }

    public void setRunStrB(JSONObject object) {
        try {
            if (object.has("RUN_STR")) {
                this.runStrB = object.getString("RUN_STR");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getAvailablePlayers() {
        return availablePlayers;
    }

    /**
     * Merges a score payload: each present key overwrites its field and each absent key keeps the
     * previous value, so partial updates work. A failure stops at the failing key, with earlier
     * fields already updated.
     */
    public void updateScore(JSONObject object) {
        try {
            if (object.has("SCORER")) {
                this.scorer = object.getString("SCORER");
            }

            if (object.has("STATUS")) {
                this.status = object.getString("STATUS");
            }

            if (object.has("TEAM_A")) {
                // The team object is stored before its run string is read, so teamAObject is set
                // even when RUN_STR is absent.
                this.teamAObject = object.getJSONObject("TEAM_A");
                setRunStrA(teamAObject);
            }

            if (object.has("TEAM_B")) {
                this.teamBObject = object.getJSONObject("TEAM_B");
                setRunStrB(teamBObject);
            }

            if (object.has("CURRENT_STATUS")) {
                this.currentStatus = object.getString("CURRENT_STATUS");
            }

            // The payload key must match ADDTIONAL_INFO exactly as written.
            if (object.has("ADDTIONAL_INFO")) {
                this.additionalInfo = object.getString("ADDTIONAL_INFO");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getDate() {
        return date;
    }

    public String getDateDiff() {
        return dateDiff;
    }

    public String getIsScorer() {
        return isScorer;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public String getType() {
        return type;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getTeamAImageUrl() {
        return teamAImageUrl;
    }

    public String getTeamAName() {
        return teamAName;
    }

    public String getRunStrA() {
        return runStrA;
    }

    public String getTeamBImageUrl() {
        return teamBImageUrl;
    }

    public String getTeamBName() {
        return teamBName;
    }

    public String getRunStrB() {
        return runStrB;
    }

    public String getTime() {
        return time;
    }

    public String getTotalPlayers() {
        return totalPlayers;
    }

    /**
     * False unless CAN_TOSS was present and parsed.
     */
    public boolean isCanToss() {
        return canToss;
    }
}

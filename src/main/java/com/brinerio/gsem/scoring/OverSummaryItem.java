/*
 * Holds the end-of-over summary for one over. All of it is read once in the constructor from the
 * nested "END_OVERS" object and exposed through getters. Every value is kept as a string and
 * defaults to an empty string when absent.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class OverSummaryItem {

    /**
     * Empty defaults mean a getter never returns null, even after a parse failure.
     */
    private String  over= "", overStr= "", runsStr = "", teamName= "";
    private String  teamRuns= "", strikerName = "", strikerRuns = "", nonStrikerName = "", nonStrikerRuns = "", bowlerName = "", bowlerRuns = "";

    /**
     * Kept only as parsing steps. After construction they hold the sub-objects read so far, or
     * null.
     */
    private JSONObject endOversJson, strikerJson, nonStrikerJson, bowlerJson, teamJson;

    public OverSummaryItem (JSONObject jsonObject) {
        try {
            // END_OVERS and its TEAM, STRIKER, NON_STRIKER and BOWLER objects are required, while
            // each string inside them is optional.
            endOversJson= jsonObject.getJSONObject("END_OVERS");
            if (endOversJson.has("OVER_STR")) {
                overStr = endOversJson.getString("OVER_STR");
            }

            if (endOversJson.has("RUNS_STR")) {
                runsStr = endOversJson.getString("RUNS_STR");
            }

            if (endOversJson.has("OVER")) {
                over= endOversJson.getString("OVER");
            }

            // The sub-objects are read in order: team, striker, non-striker, bowler.
            teamJson= endOversJson.getJSONObject("TEAM");
            if (teamJson.has("NAME")) {
                teamName = teamJson.getString("NAME");
            }

            if (teamJson.has("RUNS")) {
                teamRuns = teamJson.getString("RUNS");
            }

            strikerJson= endOversJson.getJSONObject("STRIKER");
            if (strikerJson.has("NAME")) {
                strikerName = strikerJson.getString("NAME");
            }
            if (strikerJson.has("RUNS")) {
                strikerRuns= strikerJson.getString("RUNS");
            }

            nonStrikerJson= endOversJson.getJSONObject("NON_STRIKER");
            if (nonStrikerJson.has("NAME")) {
                nonStrikerName = nonStrikerJson.getString("NAME");
            }
            if (nonStrikerJson.has("RUNS")) {
                nonStrikerRuns= nonStrikerJson.getString("RUNS");
            }

            bowlerJson= endOversJson.getJSONObject("BOWLER");
            if (bowlerJson.has("NAME")) {
                bowlerName = bowlerJson.getString("NAME");
            }
            if (bowlerJson.has("RUNS")) {
                bowlerRuns= bowlerJson.getString("RUNS");
            }
        } catch (JSONException e) {
            // A missing required object stops parsing here. For example, if STRIKER is absent, the
            // over and team fields are filled, while the striker, non-striker and bowler fields
            // all stay "".
            Log.e("cricdostscore","error in commentary model"+e);
        }
    }

    public String getStrikerName() {
        return strikerName;
    }

    public String getStrikerRuns() {
        return strikerRuns;
    }

    public String getNonStrikerName() {
        return nonStrikerName;
    }

    public String getNonStrikerRuns() {
        return nonStrikerRuns;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamRuns() {
        return teamRuns;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public String getBowlerRuns() {
        return bowlerRuns;
    }

    public String getOverStr() {
        return overStr;
    }

    public String getOver() {
        return over;
    }

    public String getRunsStr() {
        return runsStr;
    }
}

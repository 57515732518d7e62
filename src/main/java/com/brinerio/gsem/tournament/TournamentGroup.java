/*
 * Wraps one tournament group from JSON, reading its name and team array; neither key is required.
 */
package com.brinerio.gsem.tournament;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TournamentGroup {
    private String groupName = "";
    private JSONArray teamDetails = null;
    private boolean selected = false;

    public TournamentGroup(JSONObject tournament) {
        try {

            // A missing key keeps the default: "" for the name and null for the team details, so
            // callers of getTeamDetails may get null.
            if(tournament.has("GROUP_NAME")){
                this.groupName = tournament.getString("GROUP_NAME");
            }
            if(tournament.has("TEAM_DETAILS")){
               teamDetails = tournament.getJSONArray("TEAM_DETAILS");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public String getGroupName() {
        return groupName;
    }

    public JSONArray getTeamDetails() {
        return teamDetails;
    }
}
